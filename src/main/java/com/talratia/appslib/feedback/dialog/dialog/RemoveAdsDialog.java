/*
 * Dialog that offers the in-app purchase for removing ads. Confirm passes the sku to the billing
 * manager. The cooldown is reset to 10 as soon as the dialog is built, whether or not it is ever
 * shown or confirmed. It writes the same static field and preference key that RemoveAdsController
 * lowers.
 */
package com.talratia.appslib.feedback.dialog.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.talratia.appslib.R;
import com.talratia.appslib.config.AppsLibSettings;
import com.talratia.appslib.earning.billing.IBillingManager;
import com.talratia.appslib.feedback.dialog.controller.RemoveAdsController;

/**
 * Offers the user an in-app purchase that removes ads.
 *
 */
public class RemoveAdsDialog extends Dialog {

	private Context context;
	private final IBillingManager manager;
	private final String sku;

	public RemoveAdsDialog(Context context, IBillingManager manager, String sku) {
		super(context);
		this.context = context;
		this.manager = manager;
		this.sku = sku;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		setContentView(R.layout.dialog_remove_ads);
		setCancelable(true);
		init();
	}

	private void init() {
		ImageView mConfirm = (ImageView) findViewById(R.id.remove_ads_confirm);
		ImageView mClose = (ImageView) findViewById(R.id.remove_ads_close);
		mClose.setOnClickListener(closeClick());
		mConfirm.setOnClickListener(confirmClick());
		// Reset during construction: building the dialog is enough to push the next offer ten
		// controller constructions away.
		changeCooldown(10);
	}

	private void changeCooldown(int cooldown) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		RemoveAdsController.REMOVE_ADS_COOLDOWN = cooldown;
		editor.putInt(AppsLibSettings.REMOVE_ADS_COOLDOWN, cooldown);
		editor.commit();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		((Activity)context).finish();
	}

	private View.OnClickListener closeClick() {
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Close only cancels the dialog, while the back key also finishes the hosting
				// Activity, which must be an Activity.
				RemoveAdsDialog.this.cancel();
			}
		};
	}
	private View.OnClickListener confirmClick() {
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// The dialog stays open here; the result of the purchase is left to the billing
				// manager.
				manager.purchase(sku);
				
			}
		};
	}
	

}
