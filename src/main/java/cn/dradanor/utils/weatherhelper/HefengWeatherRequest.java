/*
 * Fetches weather for a longitude and latitude through a Retrofit service and reports the result
 * or a failure to a callback supplied by the caller. request throttles itself with a five-second
 * window kept in lastRequestTime and adds the system language code. Both the call and its
 * callbacks run on an RxJava io thread.
 */
package cn.dradanor.utils.weatherhelper;

import android.annotation.SuppressLint;
import android.util.Log;

import cn.k6_wrist_android.data.remote.YDHttpHelper;
import cn.k6_wrist_android.util.SystemUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class HefengWeatherRequest {

    /**
     * Built once per instance from the shared Retrofit client in YDHttpHelper.
     */
    IHefengService service = YDHttpHelper.getInstance().getmRetrofit().create(IHefengService.class);

    private String language;

    private long lastRequestTime = 0;

    public void setHefengCallback(HefengCallback hefengCallback) {

    }

    public interface HefengCallback {

        void callback(HefengWeather weather);

        void reqFail();
    }

    @SuppressLint("CheckResult")
    public void request(String longitude, String latitude, HefengCallback hefengCallback) {

        // Throttle: a call made less than 5,000 ms after the previous one is dropped without any
        // callback, and it still restarts the window. For example, calls at 0 s, 3 s and 6 s send
        // only the first, because the call at 3 s resets the clock.
        if ((System.currentTimeMillis() - lastRequestTime) < 1000 * 5) {
            lastRequestTime = System.currentTimeMillis();
            return;
        }
        lastRequestTime = System.currentTimeMillis();
        language = SystemUtil.getLanCode(SystemUtil.getSystemLanguage());
        service.getWeather("", longitude, latitude, language, "")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<HefengWeather>() {
                    @Override
                    public void accept(HefengWeather weather) throws Exception {
                        Log.d("zhou", "hefeng start = " + weather.toString());
                        if (hefengCallback != null) {
                            hefengCallback.callback(weather);
                        } else {
                            Log.d("zhou", "hefeng start = " + weather.toString());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d("zhou", "sdfsdf throwable="+throwable);
                        // With a null callback a failure is only logged.
                        if (hefengCallback != null) {
                            hefengCallback.reqFail();
                        }
                    }
                });

    }

}
