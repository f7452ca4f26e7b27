/*
 * An IDialogManager whose show() displays nothing and just finishes the given context, which must
 * be an Activity or the cast throws ClassCastException.
 */
package com.talratia.appslib.feedback.dialog.manager;

import android.app.Activity;
import android.content.Context;

public class NullDialogManager implements IDialogManager {

    private Context context;

    public NullDialogManager(Context context) {
        this.context = context;
    }

    @Override
    public void show() {
        ((Activity)context).finish();
    }
}
