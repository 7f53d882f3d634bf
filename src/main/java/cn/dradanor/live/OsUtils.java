package cn.dradanor.live;

import android.content.Context;

import cn.k6_wrist_android.util.FileUtil;

public class OsUtils {
    public static String mSDCardPath;

    /** The app's files folder, also kept in mSDCardPath. */
    public static String getSDCardPath(Context context) {
        mSDCardPath = FileUtil.getSDPath();
        return mSDCardPath;
    }
}
