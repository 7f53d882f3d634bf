package cn.k6_wrist_android.util.downloadutils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import cn.dradanor.utils.share.UriUtils;
import cn.k6_wrist_android.App;
import cn.k6_wrist_android.ota.OtaModel;

/** Downloads and file housekeeping. */
public class DownLoadUtils {
    private static final DownLoadUtils instance = new DownLoadUtils();
    private OtaModel otaModel;
    private File apk;

    public static DownLoadUtils getInstance() {
        return instance;
    }

    /** Keeps the app update found on the server; its apk is the file named by its version code. */
    public void checkIsDownLoadOk(int versionCode, OtaModel otaModel) {
        this.otaModel = otaModel;
        apk = new File(App.getInstance().getExternalFilesDir("apk"), versionCode + ".apk");
    }

    /** Has the system download the update's apk unless it is already there (one channel here, whatever updateType). */
    public void downLoad(Activity activity, int updateType) {
        if (apk.exists()) return;
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(otaModel.url)).setDestinationUri(Uri.fromFile(apk));
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    /** Opens the system installer on the downloaded apk. */
    public void install(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(UriUtils.getUriFromFile(context, apk.getPath()), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Deletes the folder at path and all it holds; false when nothing was there. */
    public static boolean deleteDirectory(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        return file.delete();
    }
}
