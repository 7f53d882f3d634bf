/*
 * Writes error-level log lines under the tag K6, unless a tag is given.
 */
package cn.k6_wrist_android.util;

import android.util.Log;

/** Log helpers. */
public class L {
    private static final String TAG = "K6";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
