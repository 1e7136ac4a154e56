package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for the crash reporting framework (not served here): it registers nothing.
 */
public class Fabric {
    public static void with(Context context, Object... kits) {
    }
}
