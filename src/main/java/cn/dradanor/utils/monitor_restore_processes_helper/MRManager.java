/*
 * Starts LocationService once for each Application object. doWorkOnce keeps the Application it
 * started the service in and returns at once while App.getInstance() is still that object, so a
 * new process starts the service again. getInstance lazily creates the single shared manager.
 */
package cn.dradanor.utils.monitor_restore_processes_helper;

import android.app.Application;
import android.content.Intent;

import cn.dradanor.live.LocationService;
import cn.k6_wrist_android.App;

/** Keeps the process alive: starts LocationService once per process (its Application). */
public class MRManager {
    private static MRManager instance;
    private Application startedIn;

    public static synchronized MRManager getInstance() {
        if (instance == null) instance = new MRManager();
        return instance;
    }

    public void doWorkOnce() {
        if (startedIn == App.getInstance()) return;
        startedIn = App.getInstance();
        startedIn.startService(new Intent(startedIn, LocationService.class));
    }
}
