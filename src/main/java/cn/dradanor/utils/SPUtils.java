package cn.dradanor.utils;

import cn.k6_wrist_android.App;
import cn.k6_wrist_android.util.SharedPreferenceUtils;

/** The app's preference store without a Context: readObject is SharedPreferenceUtils'. */
public class SPUtils extends SharedPreferenceUtils {

    public static void saveObject(String key, Object value) {
        saveObject(App.getInstance(), key, value);
    }
}
