package cn.dradanor.net;

import cn.dradanor.network.http.RetrofitFactory;

/** The v2 server interface on the app's one Retrofit. */
public class V2HttpHelper {
    public static V2HttpInterface getV2HttpInterface() {
        return RetrofitFactory.getInstence().API(V2HttpInterface.class);
    }
}
