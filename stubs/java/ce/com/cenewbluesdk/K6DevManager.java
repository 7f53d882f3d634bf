package ce.com.cenewbluesdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_CONTACT_SYNC;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FIND_PHONE_OR_DEVICE;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FUNCTION_CONTROL;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_MUSIC_CONTROL;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_TARGET_ALARM;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WATCH_FACE_INFO;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WATCH_FACE_INFO_CMD2;
import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;
import ce.com.cenewbluesdk.entity.k6.K6_SendWeatherStruct;

/**
 * Stand-in for the watch (a Bluetooth device that can't be had here) and the SDK's link to it.
 * It keeps the watch's state and answers each command as Messages (what, arg1, a Bundle "data")
 * on the handler that the app hands in.
 */
public class K6DevManager {
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTED = 1;

    private final Handler handler;
    private String address = "";
    private int state = STATE_DISCONNECTED;

    private final String deviceName = "Watch";
    private final int battery = 80;
    private final K6_DevInfoStruct devInfo = new K6_DevInfoStruct(18, "1.0.0");
    private final K6_DATA_TYPE_FUNCTION_CONTROL functions = new K6_DATA_TYPE_FUNCTION_CONTROL(true, true, true, true, true);
    private final K6_DATA_TYPE_WATCH_FACE_INFO watchFace = new K6_DATA_TYPE_WATCH_FACE_INFO();
    private int timeFormat;
    private int findCount;
    private String musicApp;
    private K6_SendWeatherStruct weather;

    public K6DevManager(Handler handler) {
        this.handler = handler;
    }

    /** Sends one message to the app. */
    public void send(int what, int arg1, Serializable data) {
        Message msg = handler.obtainMessage(what, arg1, 0);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    public void setAddress(String address) {
        this.address = address == null ? "" : address;
    }

    public String getAddress() {
        return address;
    }

    /** Connects to the stored address and reports the watch's state. */
    public void connect() {
        if (TextUtils.isEmpty(address) || state == STATE_CONNECTED) return;
        state = STATE_CONNECTED;
        send(-362897480, STATE_CONNECTED, null);
        send(-166844377, 0, devInfo);
        syncInfo();
    }

    public void disconnect() {
        if (state == STATE_DISCONNECTED) return;
        state = STATE_DISCONNECTED;
        send(-362897480, STATE_DISCONNECTED, null);
    }

    /** Reports function control, battery and the end of the sync. */
    public void syncInfo() {
        if (state != STATE_CONNECTED) return;
        send(-1817426170, 0, functions);
        send(-1062917059, battery, null);
        send(732448725, 0, null);
    }

    public int getDevConnState() {
        return state;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /** No flow here depends on it. */
    public void setEnableGsDataTrans(boolean enabled) {
    }

    public K6_DATA_TYPE_WATCH_FACE_INFO getWatchFace() {
        return watchFace;
    }

    /** Answers with a copy, as a device's reply would be. */
    public void requestWatchFaceInfo() {
        if (state != STATE_CONNECTED) return;
        K6_DATA_TYPE_WATCH_FACE_INFO reply = new K6_DATA_TYPE_WATCH_FACE_INFO();
        reply.setIndex(watchFace.getIndex());
        reply.setCmd3Id(watchFace.getCmd3Id());
        reply.setBinId(watchFace.getBinId());
        reply.setCmd2(watchFace.getCmd2());
        send(1843568253, 0, reply);
    }

    public void syncWatchFace(int index) {
        if (state == STATE_CONNECTED) watchFace.setIndex(index);
    }

    /** Keeps the format (the watch's clock itself is not modelled). */
    public void syncTime(long time, int timeFormat) {
        if (state == STATE_CONNECTED) this.timeFormat = timeFormat;
    }

    public int getTimeFormat() {
        return timeFormat;
    }

    public void find(K6_DATA_TYPE_FIND_PHONE_OR_DEVICE find) {
        if (state == STATE_CONNECTED && find.getValue() == 1) findCount++;
    }

    public int getFindCount() {
        return findCount;
    }

    /** Type 7 carries the chosen music player's name. */
    public void musicControl(K6_DATA_TYPE_MUSIC_CONTROL control) {
        if (state == STATE_CONNECTED && control.getType() == 7) musicApp = new String(control.getData());
    }

    public String getMusicApp() {
        return musicApp;
    }

    public void setWeather(K6_SendWeatherStruct weather) {
        if (state == STATE_CONNECTED) this.weather = weather;
    }

    public K6_SendWeatherStruct getWeather() {
        return weather;
    }

    /** A measured blood-pressure reading, data int[] {systolic, diastolic}. */
    public static final int BLOOD_PRESSURE_DATA = 1482907716;
    private int[] bloodPressure = {120, 80};
    private boolean measuringBloodPressure;

    /** A start measures and answers with the reading; a stop ends the measurement. */
    public void measureBloodPressure(boolean start) {
        if (state != STATE_CONNECTED) return;
        measuringBloodPressure = start;
        if (start) send(BLOOD_PRESSURE_DATA, 0, bloodPressure);
    }

    public boolean isMeasuringBloodPressure() {
        return measuringBloodPressure;
    }

    public void setBloodPressure(int systolic, int diastolic) {
        bloodPressure = new int[]{systolic, diastolic};
    }

    private K6_DATA_TYPE_TARGET_ALARM targetAlarm = new K6_DATA_TYPE_TARGET_ALARM(0);

    public void requestTargetAlarm() {
        if (state == STATE_CONNECTED) send(-705104056, 0, targetAlarm);
    }

    /** Keeps the target alarm and reports it back. */
    public void setTargetAlarm(K6_DATA_TYPE_TARGET_ALARM alarm) {
        if (state != STATE_CONNECTED) return;
        targetAlarm = alarm;
        requestTargetAlarm();
    }

    public K6_DATA_TYPE_TARGET_ALARM getTargetAlarm() {
        return targetAlarm;
    }

    /** Progress (arg1, 0 to 100) of a file transfer to the watch; the app reads it. */
    public static final int FILE_DOWNLOAD_PROGRESS = 1530281147;

    /**
     * Reads the file that the JSON's filePath names and takes it in five parts every 100 ms while
     * connected, reporting progress by the bytes taken; at 100 the face in the JSON becomes the
     * current one (an edited face, cmd 2, its cmd2). A file that can't be read drops the link.
     */
    public void startFileDownload(String json) {
        try {
            byte[] file = Files.readAllBytes(Paths.get(new JSONObject(json).getString("filePath")));
            fileDownloadStep(json, file.length, 0);
        } catch (Exception e) {
            disconnect();
        }
    }

    private void fileDownloadStep(final String json, final int size, final int part) {
        if (state != STATE_CONNECTED) return;
        long taken = (long) size * part / 5;
        int progress = size == 0 ? 100 : (int) (taken * 100 / size);
        if (progress == 100) {
            try {
                JSONObject face = new JSONObject(json);
                watchFace.setIndex(face.optInt("index", watchFace.getIndex()));
                if (face.optInt("cmd") == 2) watchFace.setCmd2(new K6_DATA_TYPE_WATCH_FACE_INFO_CMD2());
                if (face.has("cmd3Id")) {
                    watchFace.setCmd3Id(face.getInt("cmd3Id"));
                    watchFace.setBinId(face.getString("binId"));
                }
            } catch (Exception e) {
                return;
            }
        }
        send(FILE_DOWNLOAD_PROGRESS, progress, null);
        if (progress < 100) handler.postDelayed(() -> fileDownloadStep(json, size, part + 1), 100);
    }

    private final List<K6_DATA_TYPE_CONTACT_SYNC> contacts = new ArrayList<>();

    /** Keeps the contact and reports the sync's status (1 = added, 0 = not connected). */
    public void syncContact(K6_DATA_TYPE_CONTACT_SYNC contact) {
        boolean ok = state == STATE_CONNECTED;
        if (ok) contacts.add(contact);
        send(-1644334917, ok ? 1 : 0, null);
    }

    public List<K6_DATA_TYPE_CONTACT_SYNC> getContacts() {
        return contacts;
    }
}
