package com.talratia.appslib.feedback.dialog.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.talratia.appslib.R;

/**
 * Asks the user whether to leave the app; shown when the other close dialogs are disabled.
 *
 */
public class ExitAppDialog extends Dialog {

	/**
	 * Must be an Activity: back and the exit button cast it to finish.
	 */
	private Context context;

	public ExitAppDialog(Context context) {
		super(context);
		this.context = context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		setContentView(R.layout.dialog_exit_app);
		setCancelable(true);
		init();
	}

	private void init() {
		Button mConfirm = (Button) findViewById(R.id.exit_app_confirm);
		Button mClose = (Button) findViewById(R.id.exit_app_close);
		mConfirm.setOnClickListener(confirmClick());
		mClose.setOnClickListener(closeClick());
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		((Activity)context).finish();
	}

	private View.OnClickListener confirmClick() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				ExitAppDialog.this.cancel();
				((Activity)context).finish();
			}
		};
	}

	private View.OnClickListener closeClick() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				ExitAppDialog.this.cancel();
			}
		};
	}

}
