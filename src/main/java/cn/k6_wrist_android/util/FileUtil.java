package cn.k6_wrist_android.util;

import android.content.Context;

import java.io.File;

import cn.k6_wrist_android.App;

/** Where the app keeps its files: its external files folder. */
public class FileUtil {

    public static String getSDPath() {
        return getExFilesDir(null).getAbsolutePath();
    }

    /** The folder of the cached watch faces. */
    public static File getWatchFileCache(Context context) {
        return new File(context.getExternalFilesDir(null), "watchface");
    }

    public static File getExFilesDir(String type) {
        return App.getInstance().getExternalFilesDir(type);
    }
}
