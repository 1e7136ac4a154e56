package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad listener (the SDK is not served here); onAdClosed() is called
 * when an ad closes, which never happens, as the stand-in serves no ads.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
