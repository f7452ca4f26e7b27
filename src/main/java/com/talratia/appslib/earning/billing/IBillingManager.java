package com.talratia.appslib.earning.billing;

import com.talratia.appslib.earning.AppsLibSKU;
import com.talratia.appslib.util.IabHelper;

import java.util.List;

/**
 * The purchase manager interface.
 */
public interface IBillingManager {

	/**
	 * Make a purchase.
	 *
	 * @param sku the sku
	 */
	public void purchase(AppsLibSKU sku);

	/**
	 * Make a purchase by SKU string.
	 *
	 * @param sku the sku
	 */
	public void purchase(String sku);

	/**
	 * Initialize the purchase manager and query all the skus to check if there
	 * is any purchase.
	 *
	 * @param skuList the sku list
	 */
	public void initAndQuery(List<AppsLibSKU> skuList);
	
	/**
	 * Gets the helper.
	 *
	 * @return the IAB helper
	 */
	public IabHelper getHelper();

	/**
	 * Sets the helper.
	 *
	 * @param mHelper the new helper
	 */
	public void setHelper(IabHelper mHelper);

}
