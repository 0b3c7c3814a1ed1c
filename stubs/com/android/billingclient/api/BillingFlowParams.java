package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing's BillingFlowParams: which product (sku and type) to buy. The
 * billing stand-in buys nothing, so the product is not kept.
 */
public class BillingFlowParams {

    private BillingFlowParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private Builder() {
        }

        public Builder setSku(String sku) {
            return this;
        }

        public Builder setType(String skuType) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }
}
