/*
 * Builds, on first request, the single Retrofit that service interfaces are created from; it takes
 * its base URL from the string resource base_url, parses replies with Gson and lets methods return
 * RxJava 2 types such as Observable.
 */
package cn.k6_wrist_android.data.remote;

import com.sw.digitec.R;

import cn.k6_wrist_android.App;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Holds the app's one Retrofit, on the base-URL setting (string base_url). */
public class YDHttpHelper {
    private static YDHttpHelper instance;
    private final Retrofit mRetrofit;

    private YDHttpHelper() {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(App.getInstance().getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * synchronized so that two threads making the first call at once cannot build two Retrofits.
     */
    public static synchronized YDHttpHelper getInstance() {
        if (instance == null) instance = new YDHttpHelper();
        return instance;
    }

    public Retrofit getmRetrofit() {
        return mRetrofit;
    }
}
