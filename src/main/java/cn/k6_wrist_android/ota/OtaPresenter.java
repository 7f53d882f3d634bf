package cn.k6_wrist_android.ota;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Fetches firmware and watch-face files from the server. */
public class OtaPresenter {
    private static final OkHttpClient client = new OkHttpClient();

    /** Blocks until the file at url is read; call it off the main thread. */
    public static byte[] getBinFromServer(String url) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + url);
            return response.body().bytes();
        }
    }
}
