/*
 * Keeps two private SharedPreferences files, one for user values and one for app values, so the
 * same key can hold different values in each. Writes use apply, which updates the in-memory copy
 * at once and saves it to disk in the background.
 */
package com.milalor.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's preferences: "user" values (the signed-in user's) and plain app values. */
public class PreferenceManager {

    private static final String USER_PREFS = "user_prefs";
    private static final String APP_PREFS = "app_prefs";

    private static SharedPreferences user(Context context) {
        return context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
    }

    private static SharedPreferences app(Context context) {
        return context.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
    }

    public static String getUserPreference(Context context, String key, String def) {
        return user(context).getString(key, def);
    }

    public static void setUserPreference(Context context, String key, String value) {
        user(context).edit().putString(key, value).apply();
    }

    /**
     * A key must be read with the type it was written with: getUserPreference on a key stored here
     * as an int throws ClassCastException.
     */
    public static void setUserIntPreference(Context context, String key, int value) {
        user(context).edit().putInt(key, value).apply();
    }

    /** An app value, or "" when it was never set. */
    public static String getPreference(Context context, String key) {
        return app(context).getString(key, "");
    }

    public static void setPreference(Context context, String key, String value) {
        app(context).edit().putString(key, value).apply();
    }

    /** An app number, or 0 when it was never set. */
    public static int getIntPreference(Context context, String key) {
        // A stored 0 and a key that was never set read the same.
        return app(context).getInt(key, 0);
    }

    public static void setIntPreference(Context context, String key, int value) {
        app(context).edit().putInt(key, value).apply();
    }
}
