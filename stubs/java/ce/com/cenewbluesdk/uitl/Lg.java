package ce.com.cenewbluesdk.uitl;

import android.util.Log;

/** Stand-in for the watch SDK's log helper. */
public class Lg {
    private static final String TAG = "Lg";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
