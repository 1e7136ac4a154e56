package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the billing library's client (the library and its store are not served here). It
 * answers unpaid: the connection succeeds, nothing is ever owned, and every purchase flow ends
 * cancelled with no purchase. Callbacks arrive later on the main thread, as the store's do.
 */
public class BillingClient {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final String SUBS = "subs";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesListener;

    public BillingClient(Context context, PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public void startConnection(final BillingClientStateListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingSetupFinished(OK);
            }
        });
    }

    public List<Purchase> queryPurchases(String type) {
        return new ArrayList<>();
    }

    public void launchBillingFlow(Activity activity, String productId, List<String> oldProductIds, String type) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                purchasesListener.onPurchasesUpdated(USER_CANCELED, null);
            }
        });
    }
}
