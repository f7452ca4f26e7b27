package com.talratia.appslib.config;

import com.talratia.appslib.inter.IAppsLibUpdateUI;

/**
 * A null object for updating ui stuff.
 */
public class NullAppsLibUpdateUI implements IAppsLibUpdateUI {

	@Override
	public void updateUI() {
		
	}

}
