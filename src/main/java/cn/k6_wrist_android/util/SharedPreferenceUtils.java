/*
 * Reads and writes the app's settings in the private preferences file k6_prefs. saveObject stores
 * an object as Java-serialized bytes in Base64 text, and readObject turns that text back into the
 * object. Each typed getter and setter uses one fixed key and returns a default while the key is
 * unset. Writes use apply, so they reach memory at once and disk later. The instance holds no
 * state; every call opens the file again.
 */
package cn.k6_wrist_android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cn.k6_wrist_android.App;

/** The app's preferences: Serializable objects by key, and the typed settings. */
public class SharedPreferenceUtils {
    private static final String NAME = "k6_prefs";
    private static SharedPreferenceUtils instance;

    public static SharedPreferenceUtils getInstance() {
        // This is not synchronized, so two first calls on different threads may build two
        // instances; that does no harm because the class has no instance fields.
        if (instance == null) instance = new SharedPreferenceUtils();
        return instance;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Uses the application context, so the instance getters work without a Context argument.
     */
    private static SharedPreferences prefs() {
        return prefs(App.getInstance());
    }

    /** Stores a Serializable value under the key; null removes it. */
    public static void saveObject(Context context, String key, Object value) {
        // Removing the key rather than storing a value makes readObject return null for it.
        if (value == null) {
            prefs(context).edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            // Closing flushes the object stream's buffer; taking the bytes before this could miss
            // their tail.
            out.close();
            // NO_WRAP keeps the Base64 text on one line, and readObject decodes it with the same
            // flag.
            prefs(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            L.e("SharedPreferenceUtils", "saveObject " + key + ": " + e);
        }
    }

    /** The value stored under the key, or null. */
    public static Object readObject(String key) {
        String text = prefs().getString(key, null);
        if (text == null) return null;
        // Text that is not valid Base64, is not a serialized object, or names a class that cannot
        // be loaded ends in the catch and yields null, just as a missing key does.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (Exception e) {
            L.e("SharedPreferenceUtils", "readObject " + key + ": " + e);
            return null;
        }
    }

    private boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    private void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    private void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    private void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * These three flags default to true, so their prompts count as wanted until a setter stores
     * false.
     */
    public boolean getShowOpenGpsSwitchDialog() {
        return getBoolean("SHOW_OPEN_GPS_SWITCH_DIALOG", true);
    }

    public void setShowOpenGpsSwitchDialog(boolean show) {
        putBoolean("SHOW_OPEN_GPS_SWITCH_DIALOG", show);
    }

    public boolean getSystemPermisstionTipsDialog() {
        return getBoolean("SYSTEM_PERMISSION_TIPS_DIALOG", true);
    }

    public void setSystemPermisstionTipsDialog(boolean show) {
        putBoolean("SYSTEM_PERMISSION_TIPS_DIALOG", show);
    }

    public boolean getBLueToothShowSettingBackgroundPermission() {
        return getBoolean("BLUETOOTH_SHOW_BACKGROUND_PERMISSION", true);
    }

    public void setBLueToothShowSettingBackgroundPermission(boolean show) {
        putBoolean("BLUETOOTH_SHOW_BACKGROUND_PERMISSION", show);
    }

    /**
     * Locale.US keeps the digits ASCII whatever the phone's language; the day is taken in the
     * phone's default time zone, so it changes at local midnight.
     */
    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /** True once a day: until setUpdateDate stores today. */
    public boolean needUpdate() {
        // An unset key reads as "", which never equals an eight-digit date, so the first call ever
        // returns true.
        return !today().equals(prefs().getString("UPDATE_DATE", ""));
    }

    public void setUpdateDate() {
        putString("UPDATE_DATE", today());
    }

    public boolean needShowApplyUserRecord() {
        return getBoolean("SHOW_APPLY_USER_RECORD", true);
    }

    /**
     * This setting only goes one way: nothing here sets the key back to true.
     */
    public void setShowApplyUserRecord() {
        putBoolean("SHOW_APPLY_USER_RECORD", false);
    }

    public String getBlueDeviceName() {
        return prefs().getString("BLUE_DEVICE_NAME", "");
    }

    public void setBlueDeviceName(String name) {
        putString("BLUE_DEVICE_NAME", name);
    }

    public int getBindDeviceType() {
        return prefs().getInt("BIND_DEVICE_TYPE", 0);
    }

    public int getDeviceBattery() {
        return prefs().getInt("DEVICE_BATTERY", 0);
    }

    public void setDeviceBattery(int battery) {
        putInt("DEVICE_BATTERY", battery);
    }

    public String getBlueAddress() {
        return prefs().getString("BLUE_ADDRESS", "");
    }

    public void setBlueAddress(String address) {
        putString("BLUE_ADDRESS", address);
    }

    /** Forgets the bound watch: its address, name and battery. */
    public void clearOldBlueAddress() {
        // Removes all three keys in one edit so they are cleared together; other settings stay.
        prefs().edit().remove("BLUE_ADDRESS").remove("BLUE_DEVICE_NAME").remove("DEVICE_BATTERY").apply();
    }

    public String getUserId() {
        return prefs().getString("USER_ID", "");
    }

    public boolean getNoDisturbSwitch() {
        return getBoolean("NO_DISTURB_SWITCH", false);
    }

    public void setNoDisturbSwitch(boolean open) {
        putBoolean("NO_DISTURB_SWITCH", open);
    }

    public void setLengthUnit(int unit) {
        putInt("LENGTH_UNIT", unit);
    }

    public void setWeightUnit(int unit) {
        putInt("WEIGHT_UNIT", unit);
    }

    public int getTemperatureUnit() {
        return prefs().getInt("TEMPERATURE_UNIT", 0);
    }

    public void setTemperatureUnit(int unit) {
        putInt("TEMPERATURE_UNIT", unit);
    }

    public void setModifyWatchFaceInfo(String info) {
        putString("MODIFY_WATCH_FACE_INFO", info);
    }

    public String getModifyWatchFaceInfo() {
        return prefs().getString("MODIFY_WATCH_FACE_INFO", "");
    }
}
