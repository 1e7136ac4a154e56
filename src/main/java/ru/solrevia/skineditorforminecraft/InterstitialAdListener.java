/*
 * Ad listener that, once the interstitial is closed, requests the next interstitial and then opens
 * the 3D view.
 */
package ru.solrevia.skineditorforminecraft;

class InterstitialAdListener extends com.google.android.gms.ads.AdListener {
    final MainActivity mainActivity;

    InterstitialAdListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdClosed() {
        AdManager.getInstance().loadInterstitial(mainActivity);
        mainActivity.open3DView();
    }
}
