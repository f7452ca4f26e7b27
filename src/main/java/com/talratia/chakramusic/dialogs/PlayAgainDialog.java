package com.talratia.chakramusic.dialogs;

import android.content.Context;

import com.talratia.chakramusic.R;

/**
 * Asks whether to start the session again; confirming cancels the alert.
 */
public class PlayAgainDialog extends ConfirmDialog {

    public PlayAgainDialog(Context context) {
        super(context, R.string.play_again, R.string.restart, R.string.cancel);
    }
}
