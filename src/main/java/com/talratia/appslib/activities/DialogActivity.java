package com.talratia.appslib.activities;

import android.os.Bundle;

import com.talratia.appslib.feedback.dialog.manager.DialogManager;
import com.talratia.appslib.feedback.dialog.manager.IDialogManager;
import com.talratia.appslib.feedback.dialog.manager.NullDialogManager;

/**
 * Activity, which handles <b>onDialogActions</b>
 */
public abstract class DialogActivity extends AbstractActivity{

    /**
     * Manager that manages Dialog by {@link #onBackPressed()}
     */
    private IDialogManager dialogManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Method that initializes managers of dialog action in special cases
     */
    protected void initDialogs(){
        // A null close-dialog config selects the no-op manager, so show() is always callable.
        if(getAppsLibCloseDialog() != null){
            this.dialogManager = new DialogManager(this);
        }
        else{
            this.dialogManager = new NullDialogManager(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Managers are rebuilt on every back press, so changes to getAppsLibCloseDialog() take
        // effect without restarting; the back key never reaches the default Activity handling.
        initDialogs();
        dialogManager.show();
    }
}
