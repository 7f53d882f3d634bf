/*
 * Dispatches the watch's messages on the main thread. Two message codes first update preferences,
 * then each message goes to every registered listener in the order they were registered.
 */
package cn.k6_wrist_android;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import cn.k6_wrist_android.util.SharedPreferenceUtils;

/**
 * Receives the watch's messages on the main looper, keeps the values that the app reads from
 * preferences, and hands each message to every registered listener.
 */
public class K6BlueHandler extends Handler {

    public interface ReceiveBlueDataListener {
        void OnDataReceived(Message msg);
    }

    private final List<ReceiveBlueDataListener> listeners = new ArrayList<>();

    public K6BlueHandler() {
        // The main looper lets listeners call LiveData setValue directly.
        super(Looper.getMainLooper());
    }

    void addListener(ReceiveBlueDataListener listener) {
        // A listener added twice is still called only once per message.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    void removeListener(ReceiveBlueDataListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        // Preferences are written before the listeners run, so a listener reading them sees the
        // new value.
        if (msg.what == -1062917059) {
            SharedPreferenceUtils.getInstance().setDeviceBattery(msg.arg1);
        } else if (msg.what == -362897480 && msg.arg1 == 1) {
            SharedPreferenceUtils.getInstance().setBlueDeviceName(App.getInstance().getK6DevManager().getDeviceName());
        }
        // Iterating a copy lets a listener add or remove listeners during dispatch without
        // breaking the loop.
        for (ReceiveBlueDataListener listener : new ArrayList<>(listeners)) {
            listener.OnDataReceived(msg);
        }
    }
}
