/*
 * Sells the Pro version as a one-time in-app product through the Play Billing client. initMethods
 * builds the client with this activity as its purchases listener and opens the connection. A tap
 * on cardBuyPlan starts the purchase flow for SKU_PRO_VERSION, and Play then answers in
 * onPurchasesUpdated. On a finished or already-owned purchase, setAdFree stores the flag in
 * AppPref and closes the screen, and onDestroy ends the connection.
 */
package com.ralvilia.stock.management.allfiles.view;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.baseClass.BaseActivityBinding;
import com.ralvilia.stock.management.allfiles.utils.AppConstants;
import com.ralvilia.stock.management.allfiles.utils.AppPref;
import com.ralvilia.stock.management.databinding.ActivityProVersionPurchaseBinding;

import java.util.List;

/**
 * The Pro version offer: bought once through Google Play, it removes the ads. Only a completed
 * purchase, or one Play reports as already owned, turns ad-free on.
 */
public class ProVersionPurchaseActivity extends BaseActivityBinding implements PurchasesUpdatedListener {

    /**
     * Product id sent to launchBillingFlow and compared with each returned purchase's SKU; the two
     * must match for a purchase to count.
     */
    private static final String SKU_PRO_VERSION = "pro_version";

    private ActivityProVersionPurchaseBinding binding;
    private BillingClient billingClient;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pro_version_purchase);
    }

    @Override
    protected void setToolbar() {

    }

    @Override
    protected void setOnClicks() {
        binding.imgBack.setOnClickListener(this);
        binding.cardBuyPlan.setOnClickListener(this);
    }

    @Override
    protected void initMethods() {
        // Registering this activity as listener routes every purchase result to
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context).setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {

            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.cardBuyPlan:
                // The flow runs as a one-time in-app item; its outcome comes back later in
                // onPurchasesUpdated, not as a return value here.
                billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder()
                        .setSku(SKU_PRO_VERSION)
                        .setType(BillingClient.SkuType.INAPP)
                        .build());
                break;
        }
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // On OK only a purchase of SKU_PRO_VERSION counts; a list holding other products alone
        // leaves the flag unchanged and shows nothing.
        if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                if (SKU_PRO_VERSION.equals(purchase.getSku())) {
                    setAdFree();
                    return;
                }
            }
        } else if (responseCode == BillingClient.BillingResponse.ITEM_ALREADY_OWNED) {
            // An already-owned answer means the item was bought before, so the flag is set just as
            // for a new purchase.
            setAdFree();
        } else if (responseCode != BillingClient.BillingResponse.USER_CANCELED) {
            // A user cancel stays silent; every other response code shows the failure toast.
            AppConstants.toastShort(context, getString(R.string.purchase_failed));
        }
    }

    /**
     * Stores the ad-free flag, confirms with a toast and finishes, so the offer screen does not
     * stay open once the item is owned.
     */
    private void setAdFree() {
        AppPref.setIsAdfree(context, true);
        AppConstants.toastShort(context, getString(R.string.pro_purchased));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // billingClient is only set in initMethods; the check keeps onDestroy from failing if that
        // never ran.
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }
}
