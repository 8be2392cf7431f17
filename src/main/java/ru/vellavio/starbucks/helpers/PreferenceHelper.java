/*
 * Persists session and settings values in one private SharedPreferences file, which prefs opens on
 * every call. Each setter writes with apply, so the change is visible to later reads at once while
 * the disk write happens in the background. Getters fall back to fixed defaults: null for strings
 * and false for booleans. Clear methods remove the key, so the next read returns that default. The
 * push token key is read here, but this class has no setter for it.
 */
package ru.vellavio.starbucks.helpers;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    private static final String PREFS_NAME = "app_preferences";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String USER_ID = "user_id";
    private static final String TOUCH_ID = "touch_id";
    private static final String SUPPORT_FP = "support_fp";
    private static final String SETTINGS_SHOWN = "settings_shown";
    private static final String PUSH_TOKEN = "push_token";

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE limits the file to this app, and the system caches the instance per name,
        // so repeated calls are cheap.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void setAccessToken(Context context, String token) {
        prefs(context).edit().putString(ACCESS_TOKEN, token).apply();
    }

    public static String getAccessToken(Context context) {
        // Null means no token was stored or it was cleared.
        return prefs(context).getString(ACCESS_TOKEN, null);
    }

    public static void clearAccessToken(Context context) {
        prefs(context).edit().remove(ACCESS_TOKEN).apply();
    }

    public static void setUserId(Context context, String userId) {
        prefs(context).edit().putString(USER_ID, userId).apply();
    }

    public static String getUserId(Context context) {
        return prefs(context).getString(USER_ID, null);
    }

    public static void clearUserId(Context context) {
        prefs(context).edit().remove(USER_ID).apply();
    }

    public static void setTouchId(Context context, boolean touchId) {
        prefs(context).edit().putBoolean(TOUCH_ID, touchId).apply();
    }

    public static boolean getTouchId(Context context) {
        // A missing key reads as false, the same as a stored false.
        return prefs(context).getBoolean(TOUCH_ID, false);
    }

    public static void clearTouchId(Context context) {
        prefs(context).edit().remove(TOUCH_ID).apply();
    }

    public static void setSupportFp(Context context, boolean supportFp) {
        prefs(context).edit().putBoolean(SUPPORT_FP, supportFp).apply();
    }

    public static boolean getSupportFp(Context context) {
        return prefs(context).getBoolean(SUPPORT_FP, false);
    }

    public static void setSettingsShown(Context context, boolean shown) {
        prefs(context).edit().putBoolean(SETTINGS_SHOWN, shown).apply();
    }

    public static boolean getSettingsShown(Context context) {
        return prefs(context).getBoolean(SETTINGS_SHOWN, false);
    }

    public static String getPushToken(Context context) {
        return prefs(context).getString(PUSH_TOKEN, null);
    }
}
