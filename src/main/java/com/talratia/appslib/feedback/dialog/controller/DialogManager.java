package com.talratia.appslib.feedback.dialog.controller;

import android.content.Context;

import com.talratia.appslib.feedback.dialog.IAppsLibCloseDialog;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 
 * DialogManager randomly picks either the rate-app or the other-apps dialog
 * (each falls back to the exit dialog when disabled) and shows it.
 */

public class DialogManager implements IDialogManager{
	/**
	 * Fixed at construction; every show() call displays this same controller.
	 */
	private final IAppsLibDialogController choosenOne;
	public DialogManager(Context context, IAppsLibCloseDialog appsLibCloseDialog) {
		// Each controller's getInstance() may already have replaced itself with an
		// ExitDialogController, so the shuffle can pick an exit dialog.
		ArrayList<IAppsLibDialogController> list = new ArrayList<IAppsLibDialogController>();
		// Constructing RateAppController decrements and persists the rate cooldown, so every
		// DialogManager construction counts as one step.
		list.add(new RateAppController(context).getInstance());
		list.add(new OtherAppsController(context, appsLibCloseDialog).getInstance());
		// With two entries each controller has an even chance of being chosen.
		Collections.shuffle(list);
		choosenOne = list.get(0);
		// init() builds the dialog; show() would hit a null dialog without it.
		choosenOne.init();
	}

	@Override
	public void show() {
		choosenOne.show();
	}

}
