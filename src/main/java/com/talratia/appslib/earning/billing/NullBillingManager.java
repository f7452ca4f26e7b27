package com.talratia.appslib.earning.billing;

import com.talratia.appslib.earning.AppsLibSKU;
import com.talratia.appslib.util.IabHelper;

import java.util.List;

/**
 * A null object for the purchase manager.
 */
public class NullBillingManager implements IBillingManager {

	/* (non-Javadoc)
	 * @see com.talratia.appslib.earning.billing.IBillingManager#getHelper()
	 */
	@Override
	public IabHelper getHelper() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.talratia.appslib.earning.billing.IBillingManager#setHelper(com.talratia.appslib.util.IabHelper)
	 */
	@Override
	public void setHelper(IabHelper mHelper) {
		
	}

	/* (non-Javadoc)
	 * @see com.talratia.appslib.earning.billing.IBillingManager#initAndQuery(java.util.List)
	 */
	@Override
	public void initAndQuery(List<AppsLibSKU> skuList) {
		
	}

	/* (non-Javadoc)
	 * @see com.talratia.appslib.earning.billing.IBillingManager#purchase(com.talratia.appslib.earning.AppsLibSKU)
	 */
	@Override
	public void purchase(AppsLibSKU sku) {
		
	}

	/* (non-Javadoc)
	 * @see com.talratia.appslib.earning.billing.IBillingManager#purchase(java.lang.String)
	 */
	@Override
	public void purchase(String sku) {
		
	}

}
