/*
 * Static helpers that open EDGE_PREFS on each call and write with apply(), which updates memory at
 * once and saves to disk in the background.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, all in the one SharedPreferences file "EDGE_PREFS". Absent keys read as 0,
 * null and false.
 */
public final class ConfigReader {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("EDGE_PREFS", Context.MODE_PRIVATE);
    }

    public static void putInt(String key, int value, Context context) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * Context comes first here but last in the other methods.
     */
    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value, Context context) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, Context context) {
        return prefs(context).getInt(key, 0);
    }

    public static String getString(String key, Context context) {
        return prefs(context).getString(key, null);
    }

    /**
     * Callers that need a true default, such as SplashActivity's isFirstTime check, read the file
     * directly.
     */
    public static boolean getBoolean(String key, Context context) {
        return prefs(context).getBoolean(key, false);
    }
}
