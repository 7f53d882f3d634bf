/*
 * Keeps one progress dialog in a static field. showLoading dismisses any open dialog before
 * showing a new one with a spinner, and dismissLoading closes it and clears the field, doing
 * nothing when none is open.
 */
package cn.dradanor.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** One small progress dialog for the whole app. */
public class FitLoader {
    private static Dialog dialog;

    public static void showLoading(Context context) {
        dismissLoading();
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.show();
    }

    public static void dismissLoading() {
        if (dialog != null) dialog.dismiss();
        dialog = null;
    }
}
