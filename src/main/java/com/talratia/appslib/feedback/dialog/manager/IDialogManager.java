/*
 * Single show() contract shared by DialogManager and NullDialogManager.
 */
package com.talratia.appslib.feedback.dialog.manager;

public interface IDialogManager {
    void show();
}
