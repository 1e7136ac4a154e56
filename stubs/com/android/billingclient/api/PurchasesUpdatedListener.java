package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for the billing library's purchase flow callback (the library is not served here).
 */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
