package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad listener (the SDK is not served here); a() is called when an ad
 * closes, which never happens, as the stand-in serves no ads.
 */
public abstract class a_2 {
    public void a() {
    }
}
