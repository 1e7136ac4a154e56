package com.android.billingclient.api;

/**
 * Stand-in for the billing library's connection callback (the library is not served here).
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);
}
