/*
 * Stores the phone-call push setting as text in uri_prefs and reads it back as a number; a missing
 * key reads as 0.
 */
package cn.k6_wrist_android.util;

import android.content.Context;

import cn.k6_wrist_android.App;

/** Preferences of the phone-call push: written as "0"/"1", read as an int. */
public class UriSharedPreferenceUtils {
    private static final String NAME = "uri_prefs";

    public static int getAppDevicePushPhone() {
        // Integer.parseInt throws NumberFormatException if the stored text is not a whole number.
        return Integer.parseInt(App.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE).getString("APP_DEVICE_PUSH_PHONE", "0"));
    }

    public static void setAppDevicePushPhone(String push) {
        App.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString("APP_DEVICE_PUSH_PHONE", push).apply();
    }
}
