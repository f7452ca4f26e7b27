/*
 * Remove-ads cooldown counter, stored in preferences like the rate-app one. Each construction
 * reads the stored count and lowers it by one. The controller is enabled when the count is at most
 * zero and getRemoveAdsPremiumVariable returns false. When it is disabled, getInstance returns an
 * ExitDialogController instead. RemoveAdsDialog resets the same static field and preference key.
 */
package com.talratia.appslib.feedback.dialog.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.talratia.appslib.config.AppsLibSettings;
import com.talratia.appslib.earning.billing.IBillingManager;
import com.talratia.appslib.feedback.dialog.IAppsLibCloseDialog;
import com.talratia.appslib.feedback.dialog.dialog.RemoveAdsDialog;

public class RemoveAdsController implements IAppsLibDialogController {
	private final SharedPreferences.Editor editor;
	private RemoveAdsDialog removeAdsDialog;
	private IAppsLibCloseDialog annoyingDialog;
	private Context context;
	/**
	 * Static and shared with RemoveAdsDialog.changeCooldown, so every instance sees the same
	 * count.
	 */
	public static int REMOVE_ADS_COOLDOWN;
	private final IBillingManager manager;

	public RemoveAdsController(Context context, IBillingManager manager, IAppsLibCloseDialog annoyingDialog) {
		this.context = context;
		this.manager = manager;
		this.annoyingDialog = annoyingDialog;
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		editor = prefs.edit();
		// With no stored value this starts at 4: the first construction stores 3 and is disabled,
		// and the fourth stores 0 and is enabled.
		REMOVE_ADS_COOLDOWN = prefs.getInt(AppsLibSettings.REMOVE_ADS_COOLDOWN, 4);
		decrementCooldown();
	}

	public void decrementCooldown() {
		REMOVE_ADS_COOLDOWN--;
		editor.putInt(AppsLibSettings.REMOVE_ADS_COOLDOWN, REMOVE_ADS_COOLDOWN);
		editor.commit();
	}
	

	@Override
	public void init() {
		// The sku is read here once, so a later change to getRemoveAdsSku does not reach a dialog
		// that was already built.
		removeAdsDialog = new RemoveAdsDialog(context, manager, annoyingDialog.getRemoveAdsSku());
	}

	@Override
	public void show() {
		removeAdsDialog.show();
	}

	@Override
	public IAppsLibDialogController getInstance() {
		return isEnabled() ? this : new ExitDialogController(context);
	}
	public boolean isEnabled() {
		// The premium check is applied after the cooldown, so a premium user never gets this
		// dialog, whatever the count.
		return REMOVE_ADS_COOLDOWN <= 0 && !annoyingDialog.getRemoveAdsPremiumVariable();
	}

}
