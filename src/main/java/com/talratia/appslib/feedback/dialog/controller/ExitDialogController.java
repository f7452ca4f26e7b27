/*
 * Shows the exit dialog for DialogManager when the chosen controller is disabled. init must run
 * before show, because show uses the dialog that init builds.
 */
package com.talratia.appslib.feedback.dialog.controller;

import android.content.Context;

import com.talratia.appslib.feedback.dialog.dialog.ExitAppDialog;

public class ExitDialogController implements IAppsLibDialogController {
	private Context context;
	private ExitAppDialog dialog;
	public ExitDialogController(Context context) {
		this.context = context;
	}

	@Override
	public void init() {
		dialog = new ExitAppDialog(context);
	}

	@Override
	public void show() {
		dialog.show();
	}

	@Override
	public IAppsLibDialogController getInstance() {
		return this;
	}

}
