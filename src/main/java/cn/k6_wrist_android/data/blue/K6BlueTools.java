package cn.k6_wrist_android.data.blue;

import android.os.Handler;
import android.os.Looper;

import ce.com.cenewbluesdk.K6DevManager;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_CONTACT_SYNC;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FIND_PHONE_OR_DEVICE;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_MUSIC_CONTROL;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_TARGET_ALARM;
import ce.com.cenewbluesdk.entity.k6.K6_SendWeatherStruct;
import cn.k6_wrist_android.App;
import cn.k6_wrist_android.util.SharedPreferenceUtils;

/** The commands that the app sends to the watch. */
public class K6BlueTools {

    private static K6DevManager dev() {
        return App.getInstance().getK6DevManager();
    }

    public static boolean isConnectOk() {
        return dev().getDevConnState() == K6DevManager.STATE_CONNECTED;
    }

    public static void setBlueAddress(String address) {
        dev().setAddress(address);
    }

    /** Connects to the stored address. */
    public static void reconectDevDirect() {
        if (dev().getAddress().isEmpty()) dev().setAddress(SharedPreferenceUtils.getInstance().getBlueAddress());
        dev().connect();
    }

    public static void disConnectDev() {
        dev().disconnect();
    }

    public static void setEnableGsDataTrans(boolean enable) {
        dev().setEnableGsDataTrans(enable);
    }

    public static void sendAsynInfo() {
        dev().syncInfo();
    }

    /** Queues the phone's time with the stored 12/24 h format (1 = 24 h), read when it is sent. */
    public static void sendTime() {
        new Handler(Looper.getMainLooper()).post(() -> {
            Object format = SharedPreferenceUtils.readObject("EQUIPMENT_TIME_TYPE");
            dev().syncTime(System.currentTimeMillis(), format instanceof Integer ? (Integer) format : 1);
        });
    }

    public static void send_k6_data_type_watch_face_sync(int index) {
        dev().syncWatchFace(index);
    }

    public static void request_data_type_watch_face_info() {
        dev().requestWatchFaceInfo();
    }

    public static void setSEND_DATA_TYPE_FIND_PHONE(K6_DATA_TYPE_FIND_PHONE_OR_DEVICE find) {
        dev().find(find);
    }

    public static void SEND_DATA_TYPE_MUSIC_CONTROL(K6_DATA_TYPE_MUSIC_CONTROL control) {
        dev().musicControl(control);
    }

    public static void sendWeatherInfo(K6_SendWeatherStruct weather) {
        dev().setWeather(weather);
    }

    /** 1 starts a blood-pressure measurement on the watch, 0 stops it. */
    public static void sendBloodPressureCmd(int cmd) {
        dev().measureBloodPressure(cmd == 1);
    }

    public static void request_data_type_target_alarm() {
        dev().requestTargetAlarm();
    }

    public static void send_k6_data_type_target_alarm(K6_DATA_TYPE_TARGET_ALARM alarm) {
        dev().setTargetAlarm(alarm);
    }

    /** Sends a file to the watch; the JSON names it (filePath) and the face it holds. */
    public static void startFileDownload(String otaJson) {
        dev().startFileDownload(otaJson);
    }

    /** Adds a contact to the watch; it answers -1644334917 with its status in arg1 (1 = added). */
    public static void syncContact(K6_DATA_TYPE_CONTACT_SYNC contact) {
        dev().syncContact(contact);
    }
}
