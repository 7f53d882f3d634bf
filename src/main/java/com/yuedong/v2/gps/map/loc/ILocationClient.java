package com.yuedong.v2.gps.map.loc;

import android.location.Location;

/** A source of the phone's location. */
public interface ILocationClient {

    interface MyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    /** Asks for one fresh location, reported to the listener. */
    void requestOnceLocation();

    Location obtainLastKnowLocation();

    /** Reports each new fix to the listener until stopLocation. */
    void startLocation();

    void stopLocation();
}
