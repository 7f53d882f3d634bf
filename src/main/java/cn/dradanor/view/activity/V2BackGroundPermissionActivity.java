/*
 * Shows the phone maker's name and one row for each thing the app needs in order to keep running
 * in the background; each row opens the matching system screen. The activity is the click listener
 * for all five rows and tells them apart by comparing the clicked view with the binding's views.
 * The message row opens the notification-listener settings, the battery row the
 * battery-optimisation list, and the background GPS row the location settings. The launcher and
 * lock-app rows both fall through to the app's details screen.
 */
package cn.dradanor.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.sw.digitec.R;

import cn.dortafen.sport.databinding.V2ActivityBackGroundPermissionBinding;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.vm.base.NoViewModel;
import cn.k6_wrist_android.activity.device.notification.MyNotificationUtil;

/**
 * Explains what keeps the app running in the background; each row opens the system screen that
 * grants it.
 */
public class V2BackGroundPermissionActivity extends BaseActivity<NoViewModel, V2ActivityBackGroundPermissionBinding> implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_activity_back_ground_permission);
        setTitle(R.string.equipment_background_permission);
        binding.tvPhoneName.setText(Build.MANUFACTURER);
        binding.llBattery.setOnClickListener(this);
        binding.llLaucher.setOnClickListener(this);
        binding.llLockApp.setOnClickListener(this);
        binding.llMessage.setOnClickListener(this);
        binding.llBackGps.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.llMessage) {
            MyNotificationUtil.openNotificationListenSettings(this);
        } else if (v == binding.llBattery) {
            // This opens the system list of battery-optimisation settings for all apps, from which
            // the user finds this app.
            startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
        } else if (v == binding.llBackGps) {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } else {
            // Auto-start and locking are set on the app's details screen.
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
        }
    }
}
