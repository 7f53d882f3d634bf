package com.yuedong.v2.gps.map;

import android.content.Context;

import com.yuedong.v2.gps.map.loc.ILocationClient;
import com.yuedong.v2.gps.map.loc.SystemLocationClient;

/** Makes the location client of the map type in use; the platform's is the only one here. */
public class MapFactory {
    public static ILocationClient createLocationClient(Context context, ILocationClient.MyLocationChangeListener listener) {
        return new SystemLocationClient(context, listener);
    }
}
