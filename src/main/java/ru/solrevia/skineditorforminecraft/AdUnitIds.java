package ru.solrevia.skineditorforminecraft;

/**
 * String holders read by other classes in the package; only adUnitFour is public.
 */
public abstract class AdUnitIds {
    /**
     * Fields are non-final static, so assignments elsewhere change every later read.
     */
    static String appId = "YOUR_ADMOB_APP_ID";
    static String adUnitOne = "YOUR_AD_UNIT_ID_1";
    static String adUnitTwo = "YOUR_AD_UNIT_ID_2";
    static String adUnitThree = "YOUR_AD_UNIT_ID_3";
    public static String adUnitFour = "YOUR_AD_UNIT_ID_4";
}
