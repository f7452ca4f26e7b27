/*
 * Rate-app cooldown counter: every construction reads the stored value, lowers it by one and
 * writes it back. The dialog is enabled once the counter reaches zero or below. RateAppDialog
 * writes new values into the same static field and preference.
 */
package com.talratia.appslib.feedback.dialog.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.talratia.appslib.config.AppsLibSettings;
import com.talratia.appslib.feedback.dialog.dialog.RateAppDialog;

public class RateAppController implements IAppsLibDialogController {
	private final SharedPreferences.Editor editor;
	private final SharedPreferences prefs;
	private RateAppDialog dialog;
	private Context context;
	/**
	 * Shared static state: RateAppDialog.changeCooldown sets it directly, and isEnabled reads it.
	 */
	public static int RATE_APP_COOLDOWN;

	public RateAppController(Context context) {
		this.context = context;
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		editor = prefs.edit();
		// With no stored value this reads 0 and then drops to -1, so the first controller is
		// enabled. After RateAppDialog stores 10, the controller is only enabled again on the
		// tenth construction, when the count reaches 0.
		RATE_APP_COOLDOWN = prefs.getInt(AppsLibSettings.RATE_APP_COOLDOWN, 0);
		decrementCooldown();
	}

	public void decrementCooldown() {
		RATE_APP_COOLDOWN--;
		editor.putInt(AppsLibSettings.RATE_APP_COOLDOWN, RATE_APP_COOLDOWN);
		editor.commit();
	}
	

	@Override
	public void init() {
		dialog = new RateAppDialog(context);
	}

	@Override
	public void show() {
		dialog.show();
	}

	@Override
	public IAppsLibDialogController getInstance() {
		return isEnabled() ? this : new ExitDialogController(context);
	}
	public boolean isEnabled() {
		return RATE_APP_COOLDOWN <= 0;
	}

}
