/*
 * Initializes the Mobile Ads SDK with AdUnitIds.appId and starts Crashlytics through Fabric once,
 * when the application process is created.
 */
package ru.solrevia.skineditorforminecraft;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.MobileAds;

import io.fabric.sdk.android.Fabric;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, AdUnitIds.appId);
        Fabric.with(this, new Crashlytics());
    }
}
