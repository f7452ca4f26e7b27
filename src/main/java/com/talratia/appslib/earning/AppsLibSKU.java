package com.talratia.appslib.earning;

/**
 * The SKU model.
 */
public abstract class AppsLibSKU {

	
	/**
	 * Possible SKU types.
	 */
	public enum Type {MANAGED, UNMANAGED, SUBSCRIPTION};

	/** The sku type. */
	private Type skuType;

	/** The sku. */
	private String sku;

	/**
	 * Instantiates a new SKU.
	 *
	 * @param sku the SKU string
	 * @param type the sku type
	 */
	public AppsLibSKU(String sku, Type type) {
		this.skuType = type;
		this.sku = sku;
	}

	/**
	 * Gets the sku type.
	 *
	 * @return the sku type
	 */
	public Type getSkuType() {
		return skuType;
	}

	/**
	 * Gets the sku string.
	 *
	 * @return the sku
	 */
	public String getSku() {
		return sku;
	}

	/**
	 * Callback method for the result of the inventory check.
	 *
	 * @param result true if the SKU has been purchased, false otherwise
	 */
	public abstract void onInventoryChecked(boolean result);

	/**
	 * Callback method for a successful IAB purchase.
	 */
	public abstract void onPurchase();

	
}
