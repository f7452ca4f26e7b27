package com.talratia.appslib.feedback.dialog.controller;

import android.app.Activity;
import android.content.Context;

/**
 * Shows nothing and ends the Activity directly.
 */
public class NullDialogManager implements IDialogManager {
	// The context must be an Activity; show() casts it to finish it.
	private Context context;
	public NullDialogManager(Context context) {
		this.context = context;
	}

	@Override
	public void show() {
		((Activity)context).finish();
	}

}
