/*
 * Shows short toasts from a string resource or a text; show uses the application context, so it
 * works where no Activity is at hand.
 */
package cn.k6_wrist_android.util;

import android.content.Context;
import android.widget.Toast;

import cn.k6_wrist_android.App;

/** Short toasts. */
public class ToastUtil {

    public static void show(int stringRes) {
        showToast(App.getInstance(), stringRes);
    }

    public static void showToast(Context context, int stringRes) {
        showToast(context, context.getString(stringRes));
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
