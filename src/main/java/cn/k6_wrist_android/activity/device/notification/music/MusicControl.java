package cn.k6_wrist_android.activity.device.notification.music;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import cn.k6_wrist_android.App;
import cn.k6_wrist_android.util.SharedPreferenceUtils;

import java.util.List;

/**
 * The music players installed on the phone, and the one that the watch's music control drives.
 */
public class MusicControl {
    private static final String MUSIC_PKG = "MUSIC_PKG";

    public static List<ResolveInfo> getMusicPlayers(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_MUSIC);
        return context.getPackageManager().queryIntentActivities(intent, 0);
    }

    /** The installed player of the saved package, or null. */
    public static ResolveInfo getPrefMusicPlayer(Context context) {
        Object pkg = SharedPreferenceUtils.readObject(MUSIC_PKG);
        for (ResolveInfo info : getMusicPlayers(context)) {
            if (info.activityInfo.packageName.equals(pkg)) return info;
        }
        return null;
    }

    public static void saveMusicPkg(String pkg) {
        SharedPreferenceUtils.saveObject(App.getInstance(), MUSIC_PKG, pkg);
    }
}
