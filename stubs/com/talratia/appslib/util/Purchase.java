// Stand-in for the Play billing helper's Purchase: an owned item.
package com.talratia.appslib.util;

/**
 * A purchase of one SKU.
 */
public class Purchase {

    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    @Override
    public String toString() {
        return "Purchase: " + sku;
    }
}
