package ru.solrevia.skineditorforminecraft.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Connects to billing, reports once it is connected, queries the owned subscriptions and starts
 * purchase flows; every list of purchases goes to the BillingUpdatesListener.
 */
public class BillingClientWrapper implements PurchasesUpdatedListener, BillingClientStateListener {

    public interface BillingUpdatesListener {
        void onBillingUpdate();

        void onPurchasesUpdated(List<Purchase> purchases);
    }

    private final Activity activity;
    private final BillingUpdatesListener listener;
    private final BillingClient client;

    public BillingClientWrapper(Activity activity, BillingUpdatesListener listener) {
        this.activity = activity;
        this.listener = listener;
        client = new BillingClient(activity, this);
        client.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(int responseCode) {
        if (responseCode == BillingClient.OK)
            listener.onBillingUpdate();
    }

    public void queryPurchases() {
        listener.onPurchasesUpdated(client.queryPurchases(BillingClient.SUBS));
    }

    public void purchase(String productId, List<String> oldProductIds, String type) {
        client.launchBillingFlow(activity, productId, oldProductIds, type);
    }

    /**
     * The purchases a flow ends with; a cancelled or failed flow hands nothing on.
     */
    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        if (responseCode == BillingClient.OK && purchases != null)
            listener.onPurchasesUpdated(purchases);
    }
}
