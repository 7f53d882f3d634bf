/*
 * Reads the stored unit on every call. In Fahrenheit, 37 becomes 37*9 = 333, divided by 5f gives
 * 66.6, plus 32 gives 98.6, rounded to 99.
 */
package cn.k6_wrist_android.util;

/** Temperatures in the watch's unit: 0 Celsius, otherwise Fahrenheit. */
public class UnitUtil {

    private static boolean fahrenheit() {
        return SharedPreferenceUtils.getInstance().getTemperatureUnit() != 0;
    }

    public static String getTempratra(int celsius) {
        return String.valueOf(fahrenheit() ? Math.round(celsius * 9 / 5f + 32) : celsius);
    }

    public static String getTempratraUnit() {
        return fahrenheit() ? "℉" : "℃";
    }
}
