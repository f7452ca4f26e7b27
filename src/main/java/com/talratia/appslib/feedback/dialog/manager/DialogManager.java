/*
 * Picks one of three dialog controllers at random and uses only that one. The constructor builds
 * the rate-app, remove-ads and other-apps controllers from the DialogActivity, shuffles them,
 * keeps the first and calls its init(). show() then forwards to the kept controller, so init()
 * always runs before any show().
 */
package com.talratia.appslib.feedback.dialog.manager;

import com.talratia.appslib.activities.DialogActivity;
import com.talratia.appslib.feedback.dialog.controller.IAppsLibDialogController;
import com.talratia.appslib.feedback.dialog.controller.OtherAppsController;
import com.talratia.appslib.feedback.dialog.controller.RateAppController;
import com.talratia.appslib.feedback.dialog.controller.RemoveAdsController;

import java.util.ArrayList;
import java.util.Collections;

public class DialogManager implements IDialogManager {

    private final IAppsLibDialogController choosenOne;

    public DialogManager(DialogActivity activity) {

        ArrayList<IAppsLibDialogController> list = new ArrayList<>();
        list.add(new RateAppController(activity).getInstance());
        list.add(new RemoveAdsController(activity, activity.billingManager, activity.getAppsLibCloseDialog()).getInstance());
        list.add(new OtherAppsController(activity, activity.getAppsLibCloseDialog()).getInstance());
        Collections.shuffle(list);
        this.choosenOne = list.get(0);
        choosenOne.init();
    }

    @Override
    public void show() {
        choosenOne.show();
    }
}
