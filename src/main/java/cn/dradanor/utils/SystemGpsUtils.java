/*
 * Checks whether the GPS location provider is on, and offers two prompt dialogs built by one
 * shared helper: one sends the user to the system location settings, the other to the app's
 * background-permission page. Each dialog shows the given message under a prompt title, with
 * cancel and confirm buttons.
 */
package cn.dradanor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import cn.dradanor.view.activity.V2BackGroundPermissionActivity;
import cn.k6_wrist_android.view.CustomDialog;
import com.sw.digitec.R;

/** The location switch, and the dialogs that send the user to turn it or background running on. */
public class SystemGpsUtils {

    /**
     * Only the GPS provider is checked, so a phone with network location alone counts as off.
     */
    public static boolean isGpsOpen(Context context) {
        return ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static void showOpenLocDialog(Activity activity, int stringRes) {
        showDialog(activity, stringRes, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public static void showOpenBackgroundPermissionDialog(Activity activity, int stringRes) {
        showDialog(activity, stringRes, new Intent(activity, V2BackGroundPermissionActivity.class));
    }

    /** Cancel closes the dialog; confirm opens the given screen. */
    private static void showDialog(Activity activity, int stringRes, Intent intent) {
        CustomDialog dialog = new CustomDialog(activity);
        dialog.setText(activity.getString(R.string.prompt), activity.getString(stringRes), activity.getString(R.string.CE_Cancel), activity.getString(R.string.CE_Affirm));
        dialog.setOnLeftBtnListener(v -> dialog.dismiss());
        dialog.setOnRightBtnListener(v -> {
            // The dialog is dismissed before the new screen starts, so it is already gone when the
            // user comes back.
            dialog.dismiss();
            activity.startActivity(intent);
        });
        dialog.show();
    }
}
