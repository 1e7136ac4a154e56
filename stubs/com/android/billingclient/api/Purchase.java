package com.android.billingclient.api;

/**
 * Stand-in for the billing library's purchase (the library is not served here); getSku() is the
 * product id it was bought as.
 */
public class Purchase {
    private final String productId;

    public Purchase(String productId) {
        this.productId = productId;
    }

    public String getSku() {
        return productId;
    }
}
