package com.android.billingclient.api;

/**
 * Stand-in for the billing library's purchase (the library is not served here); a() is the
 * product id it was bought as.
 */
public class l {
    private final String productId;

    public l(String productId) {
        this.productId = productId;
    }

    public String a() {
        return productId;
    }
}
