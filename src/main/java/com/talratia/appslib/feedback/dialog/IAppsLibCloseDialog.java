package com.talratia.appslib.feedback.dialog;

/**
 * Interface allows you to carry on some configurations.
 *
 */
public interface IAppsLibCloseDialog {
	/**
	 * It should hold the reverse domain literal (package name) of your other apps.
	 * The first two entries are the ones displayed.
	 * @return
	 */
	public String[] getReverseDomain();

	/**
	 * Drawable resource ids of the icons of your other apps,
	 * in the same order as the names returned by getReverseDomain.
	 * @return
	 */
	public int[] getAppIcons();

	/**
	 * If this method returns true, the remove-ads dialog is not offered.
	 * @return
	 */
	public boolean getRemoveAdsPremiumVariable();

	/**
	 * The sku of the in-app purchase that removes ads.
	 * @return
	 */
	public String getRemoveAdsSku();
}
