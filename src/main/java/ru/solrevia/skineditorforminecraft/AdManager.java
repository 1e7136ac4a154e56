package ru.solrevia.skineditorforminecraft;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The one place that holds the current banner and the interstitial shown before the 3D view.
 * Once disableAds has run, no banner or interstitial is loaded again.
 */
public final class AdManager {
    private static AdManager instance;

    private AdView banner;
    private InterstitialAd interstitial;
    private boolean adsDisabled;

    public static AdManager getInstance() {
        if (instance == null) instance = new AdManager();
        return instance;
    }

    /**
     * Puts a new banner into the layout, in place of what it held, and asks it for an ad.
     */
    void loadBanner(Activity activity, LinearLayout layout, String adUnitId) {
        if (adsDisabled) return;
        banner = new AdView(activity);
        banner.setAdUnitId(adUnitId);
        layout.removeAllViews();
        layout.addView(banner);
        banner.loadAd();
    }

    void resumeBanner() {
        if (banner != null) banner.resume();
    }

    void pauseBanner() {
        if (banner != null) banner.pause();
    }

    void destroyBanner() {
        if (banner != null) {
            banner.destroy();
            banner = null;
        }
    }

    void loadInterstitial(Activity activity) {
        if (adsDisabled) return;
        if (interstitial == null) {
            interstitial = new InterstitialAd(activity);
            interstitial.setAdUnitId(AdUnitIds.interstitialUnitId);
        }
        interstitial.loadAd();
    }

    void setAdListener(Activity activity, AdListener listener) {
        if (interstitial == null) loadInterstitial(activity);
        if (interstitial != null) interstitial.setAdListener(listener);
    }

    /**
     * Answers true only when an interstitial was loaded and is now shown.
     */
    boolean showInterstitial() {
        if (interstitial == null || !interstitial.isLoaded()) return false;
        interstitial.show();
        return true;
    }

    void disableAds() {
        adsDisabled = true;
        interstitial = null;
        if (banner != null && banner.getParent() != null)
            ((ViewGroup) banner.getParent()).removeView(banner);
        destroyBanner();
    }
}
