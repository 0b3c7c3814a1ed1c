package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing's BillingClientStateListener: told when connecting finishes.
 */
public interface BillingClientStateListener {

    void onBillingSetupFinished(@BillingClient.BillingResponse int responseCode);

    void onBillingServiceDisconnected();
}
