/*
 * Dialog that asks the user to rate the app. Each button writes a new cooldown into
 * RateAppController's static field and its preference, and the controller lowers that count by one
 * per construction. The larger the value, the longer the prompt stays away. Later and stop-asking
 * also finish the Activity, while rate and close leave it open.
 */
package com.talratia.appslib.feedback.dialog.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.talratia.appslib.R;
import com.talratia.appslib.config.AppsLibSettings;
import com.talratia.appslib.feedback.dialog.controller.RateAppController;

public class RateAppDialog extends Dialog {

	private Context context;

	public RateAppDialog(Context context) {
		super(context);
		this.context = context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		setContentView(R.layout.dialog_rate_app);
		setCancelable(true);
		init();
	}

	private void init() {
		ImageView mClose = (ImageView) findViewById(R.id.rate_close);
		ImageView mFiveStars = (ImageView) findViewById(R.id.rate_5_stars);
		Button mRate = (Button) findViewById(R.id.rate_rate);
		Button mLater = (Button) findViewById(R.id.rate_later);
		Button mStopAsking = (Button) findViewById(R.id.rate_stop_asking);
		mClose.setOnClickListener(closeClick());
		mFiveStars.setOnClickListener(rateClick());
		mRate.setOnClickListener(rateClick());
		mLater.setOnClickListener(laterClick());
		mStopAsking.setOnClickListener(stopAskingClick());
	}

	/**
	 * Sets the static field and the preference together, so the running controller and the ones
	 * built later see the same count.
	 */
	private void changeCooldown(int cooldown) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		RateAppController.RATE_APP_COOLDOWN = cooldown;
		editor.putInt(AppsLibSettings.RATE_APP_COOLDOWN, cooldown);
		editor.commit();
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		((Activity)context).finish();
	}
	private View.OnClickListener stopAskingClick() {
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// 100 means the controller is skipped for the next 100 constructions.
				changeCooldown(100);
				RateAppDialog.this.cancel();
				((Activity)context).finish();
			}
		};
	}

	private View.OnClickListener laterClick() {
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// 10 postpones the prompt for ten constructions. The dialog is then cancelled and
				// the Activity finished.
				changeCooldown(10);
				RateAppDialog.this.cancel();
				((Activity)context).finish();
			}
		};
	}

	private View.OnClickListener rateClick() {
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				String link = context.getPackageName();
				// Rating sets the largest cooldown, 1000. It does not dismiss the dialog or finish
				// the Activity; it only opens the store page for this app's own package.
				changeCooldown(1000);
				try {
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + link)));
				} catch (ActivityNotFoundException anfe) {
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + link)));
				}
			}
		};
	}
	
	private View.OnClickListener closeClick() {
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Close leaves the cooldown as it is, so the controller stays enabled on the next
				// construction.
				RateAppDialog.this.cancel();
			}
		};
	}
	

}
