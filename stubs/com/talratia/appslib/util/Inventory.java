// Stand-in for the Play billing helper's Inventory: the purchases the user owns.
package com.talratia.appslib.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Purchases owned by the user, by SKU.
 */
public class Inventory {

    private final Map<String, Purchase> purchases = new HashMap<>();

    void addPurchase(Purchase purchase) {
        purchases.put(purchase.getSku(), purchase);
    }

    /** Returns the purchase of a SKU, or null when it is not owned. */
    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
