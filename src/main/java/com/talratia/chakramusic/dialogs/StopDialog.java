package com.talratia.chakramusic.dialogs;

import android.content.Context;

import com.talratia.chakramusic.R;

/**
 * Asks whether to stop the running session; confirming cancels the alert.
 */
public class StopDialog extends ConfirmDialog {

    public StopDialog(Context context) {
        super(context, R.string.stop_session, R.string.stop, R.string.go_on);
    }
}
