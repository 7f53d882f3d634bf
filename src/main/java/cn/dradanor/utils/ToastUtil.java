/*
 * Shows a toast of the given text through the application instance, so callers need no Context of
 * their own.
 */
package cn.dradanor.utils;

import cn.k6_wrist_android.App;

/** Short toasts: showToast is cn.k6_wrist_android.util.ToastUtil's. */
public class ToastUtil extends cn.k6_wrist_android.util.ToastUtil {

    public static void show(String text) {
        showToast(App.getInstance(), text);
    }
}
