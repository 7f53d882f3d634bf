package cn.dradanor.utils;

import android.os.Build;

public class V2SystemUtils {

    /** True from Android 6 (runtime permissions) on. */
    public static boolean systemAbove6() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
