/*
 * Callers use show to display whichever dialog the manager chose.
 */
package com.talratia.appslib.feedback.dialog.controller;

public interface IDialogManager {
	void show();
}
