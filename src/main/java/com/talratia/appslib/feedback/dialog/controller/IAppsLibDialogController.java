/*
 * Controllers are used in order: getInstance, then init, then show.
 */
package com.talratia.appslib.feedback.dialog.controller;

public interface IAppsLibDialogController {
	IAppsLibDialogController getInstance();
	void init();
	void show();
}
