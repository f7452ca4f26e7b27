/*
 * Controls the other-apps dialog. A stored preference switches it on or off. getInstance hands
 * back this controller while the preference allows it, and an ExitDialogController otherwise. The
 * IAppsLibCloseDialog passed in goes to the dialog, which reads app icons and package names from
 * it.
 */
package com.talratia.appslib.feedback.dialog.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.talratia.appslib.config.AppsLibSettings;
import com.talratia.appslib.feedback.dialog.IAppsLibCloseDialog;
import com.talratia.appslib.feedback.dialog.dialog.OtherAppsDialog;

public class OtherAppsController implements IAppsLibDialogController {
	private OtherAppsDialog dialog;
	private Context context;
	private IAppsLibCloseDialog appsLibCloseDialog;

	public OtherAppsController(Context context, IAppsLibCloseDialog appsLibCloseDialog) {
		this.context = context;
		this.appsLibCloseDialog = appsLibCloseDialog;
	}
	
	@Override
	public void init() {
		dialog = new OtherAppsDialog(context, appsLibCloseDialog);
	}

	@Override
	public void show() {
		dialog.show();
	}

	@Override
	public IAppsLibDialogController getInstance() {
		// The fallback is built on demand and is not stored, so each call checks the preference
		// again.
		return isEnabled() ? this : new ExitDialogController(context);
	}
	
	public boolean isEnabled() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// If the key was never written, the default true leaves the dialog enabled.
		return prefs.getBoolean(AppsLibSettings.OTHER_APPS_ENABLE_PREFS, true);
	}

}
