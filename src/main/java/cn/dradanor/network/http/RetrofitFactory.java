package cn.dradanor.network.http;

import cn.k6_wrist_android.data.remote.YDHttpHelper;

/** Creates the server interfaces on the app's one Retrofit. */
public class RetrofitFactory {
    private static final RetrofitFactory instance = new RetrofitFactory();

    public static RetrofitFactory getInstence() {
        return instance;
    }

    public <T> T API(Class<T> cls) {
        return YDHttpHelper.getInstance().getmRetrofit().create(cls);
    }
}
