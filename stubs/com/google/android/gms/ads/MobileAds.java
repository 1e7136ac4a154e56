package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's entry point (the SDK is not served here): there is nothing to set up.
 */
public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
