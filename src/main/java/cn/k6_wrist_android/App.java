package cn.k6_wrist_android;

import android.app.Application;

import ce.com.cenewbluesdk.K6DevManager;

/** The application: holds the watch's manager and the handler that hands on its data. */
public class App extends Application {
    private static App instance;
    private K6BlueHandler blueHandler;
    private K6DevManager devManager;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        blueHandler = new K6BlueHandler();
        devManager = new K6DevManager(blueHandler);
    }

    public K6DevManager getK6DevManager() {
        return devManager;
    }

    public void addBlueListen(K6BlueHandler.ReceiveBlueDataListener listener) {
        blueHandler.addListener(listener);
    }

    public void removeBlueListen(K6BlueHandler.ReceiveBlueDataListener listener) {
        blueHandler.removeListener(listener);
    }

    /** The location client's map type: 0, the platform's LocationManager (the only one here). */
    public int getMapType() {
        return 0;
    }
}
