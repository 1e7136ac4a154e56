/*
 * Static helpers that read and write ints and booleans in one private SharedPreferences file named
 * MainActivity. The file is looked up on first use and kept in a static field, so later calls
 * reuse it whatever Context they pass.
 */
package ru.solrevia.skineditorforminecraft;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PreferenceUtils {

    private static SharedPreferences prefs;

    private static SharedPreferences getPrefs(Context c) {
        if(prefs == null) prefs = c.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
        return prefs;
    }

    public static void putBoolean(Context c, String key, Boolean value) {
        SharedPreferences.Editor editor = getPrefs(c).edit();
        editor.putBoolean(key, value);
        // apply updates memory at once and writes to disk in the background, so a following
        // getBoolean already sees the value.
        editor.apply();
    }

    public static void putInt(Context c, String key, int value) {
        SharedPreferences.Editor editor = getPrefs(c).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static int getInt(Context c, String key, int def) {
        return getPrefs(c).getInt(key, def);
    }

    public static boolean getBoolean(Context c, String key, boolean def) {
        return getPrefs(c).getBoolean(key, def);
    }
}
