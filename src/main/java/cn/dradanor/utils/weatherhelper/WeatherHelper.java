/*
 * Turns a location fix into weather shown in the UI and sent to a connected Bluetooth device. The
 * location client reports fixes to onMyLocationChange. That method asks HefengWeatherRequest for
 * weather, converts the condition codes, keeps the result in weather, sends it over Bluetooth and
 * posts a ShowWeather to the listener on the handler thread. Failures go through reTry, which is
 * limited by retriesLeft. Bluetooth messages from the app-wide listener resend the stored result,
 * and clear ends that registration.
 */
package cn.dradanor.utils.weatherhelper;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FUNCTION_CONTROL;
import ce.com.cenewbluesdk.entity.k6.K6_SendWeatherStruct;

import cn.k6_wrist_android.App;
import cn.k6_wrist_android.K6BlueHandler;
import cn.k6_wrist_android.data.blue.K6BlueTools;
import cn.k6_wrist_android.util.SharedPreferenceUtils;
import cn.k6_wrist_android.util.UnitUtil;

import com.sw.digitec.R;
import com.yuedong.v2.gps.map.MapFactory;
import com.yuedong.v2.gps.map.loc.ILocationClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WeatherHelper implements ILocationClient.MyLocationChangeListener, K6BlueHandler.ReceiveBlueDataListener {

    /**
     * May stay null; pulish then skips the callback.
     */
    OnWeathrerInfoLoaded listener;

    ILocationClient locationClient;

    /**
     * Values ready for the UI: an icon resource, the temperature text and its unit. Serializable,
     * so it can be put into a Bundle or Intent.
     */
    public static class ShowWeather implements Serializable {
        public int imgRes;
        public String tem;
        public String unit;

        public ShowWeather(int imgRes, String tem, String unit) {
            this.imgRes = imgRes;
            this.tem = tem;
            this.unit = unit;
        }
    }

    public interface OnWeathrerInfoLoaded {
        void weatherInfoCallBack(ShowWeather showWeather);
    }

    public WeatherHelper setOnWeathrerInfoLoaded(OnWeathrerInfoLoaded listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Registers this object with the app-wide Bluetooth listeners; clear removes it again.
     */
    public WeatherHelper(Context context) {
        locationClient = MapFactory.createLocationClient(context, this);
        App.getInstance().addBlueListen(this);
    }

    /**
     * Last successful result, with its codes already converted; null until the first success, and
     * read again on each device connection.
     */
    YWeather weather;

    HefengWeatherRequest weatherRequest = new HefengWeatherRequest();

    /**
     * appWeatherCodeToOriginalDeviceWeatherCode checks these in order 0 to 4 and the first match
     * wins. 13 is in group 2 and group 3, so it maps to 2, and the empty group 1 never matches.
     */
    List<Integer> codeGroup0 = Arrays.asList(10);
    List<Integer> codeGroup1 = Arrays.asList();
    List<Integer> codeGroup2 = Arrays.asList(11, 12, 22, 13);
    List<Integer> codeGroup3 = Arrays.asList(13, 14, 15, 16, 17, 18);
    List<Integer> codeGroup4 = Arrays.asList(19, 20, 21);

    /**
     * A code that is not a number parses to 0 and, like any code outside 10 to 23, falls to
     * weather100; "15" gives weather15.
     */
    private int getImagSrc(String condCode) {
        int code = 0;
        try {
            code = Integer.parseInt(condCode);
        } catch (Exception e) {
        }
        switch (code) {
            case 10:
                return R.mipmap.weather10;
            case 11:
                return R.mipmap.weather11;
            case 12:
                return R.mipmap.weather12;
            case 13:
                return R.mipmap.weather13;
            case 14:
                return R.mipmap.weather14;
            case 15:
                return R.mipmap.weather15;
            case 16:
                return R.mipmap.weather16;
            case 17:
                return R.mipmap.weather17;
            case 18:
                return R.mipmap.weather18;
            case 19:
                return R.mipmap.weather19;
            case 20:
                return R.mipmap.weather20;
            case 21:
                return R.mipmap.weather21;
            case 22:
                return R.mipmap.weather22;
            case 23:
                return R.mipmap.weather23;
            default:
                return R.mipmap.weather100;
        }
    }

    public void clear() {
        App.getInstance().removeBlueListen(this);
    }

    /**
     * Bound to the Looper of the thread that builds this object, so construction has to happen on
     * a thread with a Looper; pulish uses it to leave the io thread.
     */
    Handler handler = new Handler();

    /**
     * Runs the listener on the handler's thread. A temperature that does not parse becomes 0
     * before UnitUtil formats it.
     */
    private void pulish(YWeather weather) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    int tmp=0;
                    try {
                         tmp = Integer.parseInt(weather.getTmp());
                    } catch (Exception e) {

                    }
                    listener.weatherInfoCallBack(new ShowWeather(getImagSrc(weather.getCondCode() + ""),UnitUtil.getTempratra(tmp), UnitUtil.getTempratraUnit()));
                }
            }
        });
    }

    /**
     * Shared by all location updates and never reset, so the object gets at most five retries over
     * its whole life.
     */
    private int retriesLeft = 5;

    @Override
    public void onMyLocationChange(Location location) {
        // requestLastKnowLocation passes on whatever the client returns, so a null location is
        // dropped here.
        if (location == null) {
            return;
        }
        Log.d("zhou", "onMyLocationChange=" + location.toString());
        // Coordinates go out as decimal strings, longitude first.
        weatherRequest.request(location.getLongitude() + "", location.getLatitude() + "", new HefengWeatherRequest.HefengCallback() {
            @Override
            public void callback(HefengWeather hefengWeather) {
                // Day codes and the current code are converted in place with getWeatherCode before
                // the field is set and sent, so the device mapping and the icons see only converted
                // codes. The field keeps the last good result for later sends when a device connects.
                if (hefengWeather != null && hefengWeather.getResult() != null) {
                    YWeather result = hefengWeather.getResult();
                    for (YWeather.DayListBean day : result.getDayList()) {
                        day.setDayCondCode(hefengWeather.getWeatherCode(day.getDayCondCode()));
                    }
                    result.setCondCode(hefengWeather.getWeatherCode(result.getCondCode()));
                    weather = result;
                    sendBlueTooth(weather);
                    pulish(weather);

                } else {
                    reTry(location);
                }
            }

            @Override
            public void reqFail() {
                reTry(location);
            }
        });
    }

    private void reTry(Location location) {
        // Post-decrement: starting at 5, a retry runs while the counter reads 5 down to 1, five in
        // all, and then it stops.
        if (retriesLeft-- > 0) {
            onMyLocationChange(location);
        }
    }

    /**
     * The fix arrives later through onMyLocationChange, because this object is the client's
     * listener.
     */
    public void requestOnceLocation() {
        if (locationClient != null) {
            locationClient.requestOnceLocation();
        }
    }

    public void requestLastKnowLocation() {
        if (locationClient != null) {
            Location location = locationClient.obtainLastKnowLocation();
            onMyLocationChange(location);
        }
    }

    /**
     * Does nothing when no weather has been loaded yet or no device is connected.
     */
    public void sendBlueToothWhenDevConnect() {
        sendBlueTooth(weather);
    }

    private boolean blueConnectOk() {
        return K6BlueTools.isConnectOk();
    }

    /**
     * Example: 21 is only in group 4 and gives 4; 23 is in no group and gives 0, the same as 10.
     */
    public int appWeatherCodeToOriginalDeviceWeatherCode(int code) {
        if (codeGroup0.contains(code)) {
            return 0;
        }
        if (codeGroup1.contains(code)) {
            return 1;
        }
        if (codeGroup2.contains(code)) {
            return 2;
        }
        if (codeGroup3.contains(code)) {
            return 3;
        }
        if (codeGroup4.contains(code)) {
            return 4;
        }
        return 0;
    }

    /**
     * Needs a connected device, a result and at least three days. Only the first three days are
     * sent, each with its code, minimum and maximum.
     */
    private void sendBlueTooth(YWeather weather) {
        if (!blueConnectOk()) {
            return;
        }
        if (weather == null) {
            return;
        }
        if (weather.getDayList() == null || weather.getDayList().size() < 3) {
            return;
        }
        // Saved device capability object. When it reports the new type, codes go out unchanged;
        // otherwise, or when nothing is saved, they are folded to the 0 to 4 scale.
        K6_DATA_TYPE_FUNCTION_CONTROL k6_data_type_function_control = (K6_DATA_TYPE_FUNCTION_CONTROL) SharedPreferenceUtils.readObject("SAVE_DATA_TYPE_FUNCTION_CONTROL");

        ArrayList<K6_SendWeatherStruct.K6WeatherInfoItem> itemArrayList = new ArrayList<K6_SendWeatherStruct.K6WeatherInfoItem>();
        for (int i = 0; i < 3; i++) {
            YWeather.DayListBean dayListBean = weather.getDayList().get(i);
            int cond = (k6_data_type_function_control != null && k6_data_type_function_control.isNewType() ? dayListBean.getDayCondCode() : appWeatherCodeToOriginalDeviceWeatherCode(dayListBean.getDayCondCode()));
            itemArrayList.add(new K6_SendWeatherStruct.K6WeatherInfoItem(cond, dayListBean.getMin(), dayListBean.getMax(), 0));
        }
        // The time in the header is Unix seconds cast to int.
        K6BlueTools.sendWeatherInfo(new K6_SendWeatherStruct(((int) (System.currentTimeMillis() / 1000)), itemArrayList));
    }

    @Override
    public void OnDataReceived(Message message) {
        // Both handled messages resend the stored weather, so a device gets it as soon as it is
        // ready; any other message is ignored.
        switch (message.what) {
            case -362897480:
                // arg1 == 1: the device is connected
                if (message.arg1 == 1) {
                    sendBlueTooth(weather);
                }
                break;
            // Resends without checking arg1.
            case -166844377:
                sendBlueTooth(weather);
                break;
        }
    }
}
