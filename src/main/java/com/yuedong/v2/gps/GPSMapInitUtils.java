package com.yuedong.v2.gps;

import android.content.Context;

/** Set up once by the main screen: the screen that records a sport. */
public class GPSMapInitUtils {
    public static Class<?> gpsSportActivityClass;

    public static void init(int mapType, Context context, Class<?> gpsSportActivityClass) {
        GPSMapInitUtils.gpsSportActivityClass = gpsSportActivityClass;
    }
}
