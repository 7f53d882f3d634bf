/*
 * Implements ILocationClient on LocationManager's GPS provider alone, with callbacks delivered on
 * the main looper. requestOnceLocation and startLocation both feed the same listener. stopLocation
 * removes only the stored LocationListener, so it cancels continuous updates only.
 */
package com.yuedong.v2.gps.map.loc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/** Locations from the platform's GPS provider; callers hold the location permission. */
@SuppressLint("MissingPermission")
public class SystemLocationClient implements ILocationClient {
    private final LocationManager locationManager;
    private final MyLocationChangeListener listener;
    private final LocationListener updates;

    public SystemLocationClient(Context context, MyLocationChangeListener listener) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.listener = listener;
        // Kept in a field so that removeUpdates receives the very object that was registered; a
        // fresh method reference would be a different object, and nothing would be removed.
        updates = listener::onMyLocationChange;
    }

    @Override
    public void requestOnceLocation() {
        locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, listener::onMyLocationChange, Looper.getMainLooper());
    }

    @Override
    public Location obtainLastKnowLocation() {
        return locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void startLocation() {
        // Asks for fixes with a minimum time of 1000 ms between them and a minimum distance of 0
        // metres, so a phone that is not moving still reports.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, updates, Looper.getMainLooper());
    }

    @Override
    public void stopLocation() {
        locationManager.removeUpdates(updates);
    }
}
