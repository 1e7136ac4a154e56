/*
 * Static strings for an app id and four ad unit ids; only adUnitFour is public, the rest
 * package-private.
 */
package ru.solrevia.skineditorforminecraft;

public abstract class AdUnitIds {
    static String appId = "YOUR_ADMOB_APP_ID";
    static String mainBannerUnitId = "YOUR_AD_UNIT_ID_1";
    static String interstitialUnitId = "YOUR_AD_UNIT_ID_2";
    static String editorBannerUnitId = "YOUR_AD_UNIT_ID_3";
    public static String adUnitFour = "YOUR_AD_UNIT_ID_4";
}
