/*
 * Looks up a string resource through the application instance, so callers need no Context.
 */
package cn.dradanor.utils;

import cn.k6_wrist_android.App;

public class WordUtil {

    public static String getString(int res) {
        return App.getInstance().getString(res);
    }
}
