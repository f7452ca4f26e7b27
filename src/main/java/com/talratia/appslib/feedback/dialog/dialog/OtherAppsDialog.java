/*
 * Dialog that shows two of your other apps plus a "more apps" button. The icons come from entries
 * 0 and 1 of getAppIcons, and the package names from entries 0 and 1 of getReverseDomain. Tapping
 * an app opens its store page. The close button only cancels the dialog, while the back key also
 * finishes the hosting Activity. Store links first try the market scheme and switch to a web URL
 * if no app handles it.
 */
package com.talratia.appslib.feedback.dialog.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talratia.appslib.R;
import com.talratia.appslib.feedback.dialog.IAppsLibCloseDialog;

/**
 * Like the name suggests, the main function of this view is
 * to encourage the user to explore your other apps.
 *
 */
public class OtherAppsDialog extends Dialog {

	private Context context;
	private IAppsLibCloseDialog appsLibCloseDialog;

	public OtherAppsDialog(Context context, IAppsLibCloseDialog appsLibCloseDialog) {
		super(context);
		this.context = context;
		this.appsLibCloseDialog = appsLibCloseDialog;
		// The title feature must be requested before setContentView, or the window rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		setContentView(R.layout.dialog_other_apps);
		setCancelable(true);
		// init has to run after setContentView, because findViewById needs the inflated layout.
		init();
	}

	private void init() {
		ImageView mClose = (ImageView) findViewById(R.id.close_other_apps);
		FrameLayout mFistLayout = (FrameLayout) findViewById(R.id.other_apps_first);
		FrameLayout mSecLayout = (FrameLayout) findViewById(R.id.other_apps_sec);
		ImageView mFistAppIcon = (ImageView) findViewById(R.id.other_apps_first_icon);
		ImageView mSecAppIcon = (ImageView) findViewById(R.id.other_apps_sec_icon);
		ImageView mMoreApps = (ImageView) findViewById(R.id.more_apps);
		// Both arrays need at least two entries. A shorter icon array fails here, during
		// construction, while a shorter name array only fails when the matching app is tapped.
		mFistAppIcon.setImageResource(appsLibCloseDialog.getAppIcons()[0]);
		mSecAppIcon.setImageResource(appsLibCloseDialog.getAppIcons()[1]);
		mClose.setOnClickListener(closeClick());
		mFistLayout.setOnClickListener(firstClick());
		mSecLayout.setOnClickListener(secClick());
		mMoreApps.setOnClickListener(moreAppsClick());
	}

	private View.OnClickListener moreAppsClick() {
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				goToMarket();
			}
		};
	}

	private View.OnClickListener firstClick() {
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				goToMarket(appsLibCloseDialog.getReverseDomain()[0]);
			}
		};
	}

	private View.OnClickListener secClick() {
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				goToMarket(appsLibCloseDialog.getReverseDomain()[1]);
			}
			
		};
	}
	
	private View.OnClickListener closeClick() {
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Cancel leaves the hosting Activity running, unlike onBackPressed.
				OtherAppsDialog.this.cancel();
			}
		};
	}
	@Override
	public void onBackPressed() {
		// The context must be an Activity, because the next line casts it in order to finish it.
		super.onBackPressed();
		((Activity)context).finish();
	}
	/**
	 * Opens the store details page for the given package name. If nothing handles the market
	 * scheme, the same id is opened through the web store URL.
	 */
	private void goToMarket(String link) {
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + link)));
		} catch (ActivityNotFoundException anfe) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + link)));
		}
	}
	/**
	 * Opens a store search with a fixed query, using the same market-then-web fallback.
	 */
	private void goToMarket() {
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=ExampleDev")));
		} catch (ActivityNotFoundException anfe) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=ExampleDev")));
		}
	}
	

}
