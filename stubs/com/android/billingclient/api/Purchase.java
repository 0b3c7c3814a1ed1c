package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing's Purchase: one completed purchase of a product (sku). The
 * billing stand-in completes none.
 */
public class Purchase {

    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
