package com.talratia.chakramusic.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Shows an alert with a question: its confirming button cancels the alert, so that the cancel
 * listener that the caller sets on getAlert() runs (back does the same); the other button only
 * dismisses it.
 */
public class ConfirmDialog {

    private final AlertDialog alert;

    public ConfirmDialog(Context context, int message, int confirm, int other) {
        alert = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setNegativeButton(other, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        alert.show();
    }

    public AlertDialog getAlert() {
        return alert;
    }
}
