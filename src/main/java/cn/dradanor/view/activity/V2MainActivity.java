/*
 * Runs the main four-tab screen: home, GPS sport, device and user. Each tab shows a fragment in
 * one shared container by hiding the other fragments in a tracked list. Home is built in onCreate
 * and the others on first selection. On a fresh creation it sets up tabs, then either shows a
 * one-time permission tips dialog or goes straight to a location check. That check gates a
 * one-time weather lookup whose result is posted to the view model. Permission requests use codes
 * 1, 2, 4, 5 and 9, and onRequestPermissionsResult chains the next step by code. On start and
 * restart, once Bluetooth scan/connect access is held, it resumes or re-establishes the device
 * link.
 */
package cn.dradanor.view.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import cn.k6_wrist_android.App;
import cn.k6_wrist_android.activity.login.SplashActivity;
import cn.k6_wrist_android.activity.new_main_activity.UserSetFragment;
import cn.k6_wrist_android.data.blue.K6BlueTools;
import cn.k6_wrist_android.util.SharedPreferenceUtils;
import cn.k6_wrist_android.util.downloadutils.DownLoadUtils;
import cn.k6_wrist_android.view.CustomDialog;
import cn.dradanor.entity.InterfaceShowConfig;
import cn.dradanor.live.LogUtil;
import cn.dradanor.live.OsUtils;
import cn.dradanor.utils.SystemGpsUtils;
import cn.dradanor.utils.V2SystemUtils;
import cn.dradanor.utils.monitor_restore_processes_helper.MRManager;
import cn.dradanor.utils.weatherhelper.WeatherHelper;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.view.fragment.V2EquipmentFragment;
import cn.dradanor.view.fragment.V2HomeFragment;
import cn.dradanor.view.fragment.V2SportFragment;
import cn.dradanor.vm.V2MainVM;
import cn.dortafen.sport.databinding.V2ActivityMainBinding;

import com.google.android.material.tabs.TabLayout;
import com.sw.digitec.R;
import com.yuedong.v2.gps.GPSMapInitUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements the weather callback so a WeatherHelper can hand its results back here; the viewModel
 * and binding fields used throughout come from BaseActivity, typed by the two generic arguments.
 */
public class V2MainActivity extends BaseActivity<V2MainVM, V2ActivityMainBinding> implements WeatherHelper.OnWeathrerInfoLoaded{
    TabLayout tabLayout;
    V2HomeFragment homeFragment;
    public Fragment currentFragment;
    UserSetFragment userSetFragment;
    V2EquipmentFragment equipmentFragment;
    /**
     * Red-dot badge views taken from the custom tab views of the device tab (index 2) and user tab
     * (index 3) in getTabView; they stay null until initTab has run.
     */
    ImageView equipmentUpdateFlag, userUpdateFlag;
    V2SportFragment sportFragment;
    WeatherHelper weatherHelper;
    /**
     * Fragments added through addFragment, in order of first add; showFragment hides every entry
     * other than its target, so a fragment absent from this list is never hidden by a tab switch.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Set after the first weather request, so openGpsSwitchAndRequestWeather starts location
     * lookups at most once per activity instance.
     */
    boolean weatherRequested;
    /**
     * userRecordDialog is rebuilt on every call to openRequestUserRecordPermission, while
     * apkInstallDialog is built once and then reused.
     */
    CustomDialog userRecordDialog, apkInstallDialog;

    /**
     * Stopped and cleared in onDestroy when non-null.
     */
    Intent serviceIntent;

    /**
     * Returns true if any usage stats exist for the last minute. For example, endTime T gives the
     * window T-60000 ms to T. The list is empty when usage access has not been granted.
     */
    public static boolean checkUserRecordDialog(Context context) {
        UsageStatsManager usageStatsManager =
                (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (usageStatsManager == null) return false;

        final long endTime = System.currentTimeMillis();
        final long beginTime = endTime - 60000L;
        List<UsageStats> stats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, beginTime, endTime);
        return stats.size() != 0;
    }

    /**
     * OsUtils.getSDCardPath fills OsUtils.mSDCardPath, which LogUtil.init reads on the next line,
     * so the two calls must stay in this order; this runs on every resume.
     */
    private void startLiveService() {

        OsUtils.getSDCardPath(this);
        LogUtil.init(OsUtils.mSDCardPath);
        LogUtil.i("devtag", "mytext");
    }

    /**
     * Builds but does not commit a transaction: it hides the current fragment, then either adds
     * the target tagged with its class name or shows it if already added. The caller must commit
     * the returned transaction, and currentFragment points at the target before that commit.
     */
    private FragmentTransaction switchFragment(Fragment targetFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!targetFragment.isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(R.id.fragment_container, targetFragment, targetFragment.getClass().getName());
        } else {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.show(targetFragment);
        }
        currentFragment = targetFragment;
        return transaction;
    }

    /**
     * On Android 6+ a missing location permission triggers a system request and returns false;
     * with permission held, a closed GPS switch shows the open-location dialog on every call and
     * returns false. True only when both permission and GPS are available.
     */
    public boolean requestLocPermissionAndOpenGpsSwitch(int showContentResId) {

        if (V2SystemUtils.systemAbove6()) {
            if (!requestLocationPermission()) {
                return false;
            }
        }

        if (!SystemGpsUtils.isGpsOpen(this)) {
            SystemGpsUtils.showOpenLocDialog(this, showContentResId);
            return false;
        }
        return true;
    }

    /**
     * Checks the location permission and the GPS switch; the dialog asking to turn on GPS is shown only once.
     *
     * @param showContentResId
     * @return true if location can be used
     */
    private boolean requestLocPermissionAndOpenGpsSwitchBySharePreference(int showContentResId) {

        if (V2SystemUtils.systemAbove6()) {
            // Unlike requestLocationPermission, this only checks and never asks, so without
            // permission it returns false with no prompt.
            if (!checkLocationPermission()) {
                return false;
            }
        }

        if (!SystemGpsUtils.isGpsOpen(this)) {
            // The preference is cleared before the dialog is shown, so the GPS prompt appears once
            // across launches and later calls just return false.
            if (SharedPreferenceUtils.getInstance().getShowOpenGpsSwitchDialog()) {
                SharedPreferenceUtils.getInstance().setShowOpenGpsSwitchDialog(false);
                SystemGpsUtils.showOpenLocDialog(V2MainActivity.this, showContentResId);
            }
            return false;
        }
        return true;

    }

    /**
     * Both fine and coarse location must be granted; either one missing gives false.
     */
    private boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(App.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(App.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Map support is set up with the app's map type and V2GpsSportActivity before the layout
        // and any fragment are created.
        GPSMapInitUtils.init(App.getInstance().getMapType(), App.getInstance(), V2GpsSportActivity.class);

        setContentView(R.layout.v2_activity_main);
        tabLayout = binding.tabs;
        // A non-null bundle means the system recreated this activity; instead of restoring, the
        // task is cleared and restarted at the splash screen, and the return skips all setup
        // below.
        if (savedInstanceState != null) {
            restartApplication(V2MainActivity.this);
            return;
        }


        // Home is created and shown here; initTab then adds tabs whose listener reuses this same
        // homeFragment because the field is already set.
        initFragment();
        initTab();

        // Each new interface config pushes data to the device through the weather helper; nothing
        // is sent while the weather lookup has not started and the helper is still null.
        viewModel.mInterfaceShowConfigMutableLiveData.observe(this, new Observer<InterfaceShowConfig>() {
            @Override
            public void onChanged(@Nullable InterfaceShowConfig interfaceShowConfig) {
                if(weatherHelper != null){
                    weatherHelper.sendBlueToothWhenDevConnect();
                }
            }
        });
        // On first launch the tips dialog is shown and the flag cleared; its confirm button
        // reaches openGpsSwitchAndRequestWeather, which later launches call directly.
        if (SharedPreferenceUtils.getInstance().getSystemPermisstionTipsDialog()) {
            opengetSystemPermisstionTipsDialog();
            SharedPreferenceUtils.getInstance().setSystemPermisstionTipsDialog(false);
        } else {
            openGpsSwitchAndRequestWeather();
        }


    }

    /**
     * Uses the check-only location variant, so on a first run without permission this returns
     * early; permission results for codes 1 and 9 call it again once the user has answered.
     */
    private void openGpsSwitchAndRequestWeather() {
        if (!requestLocPermissionAndOpenGpsSwitchBySharePreference(R.string.open_gps_switch)) {
            return;
        }
        if (weatherRequested) {
            return;
        }
        // This activity is registered as listener, so weather results come back through
        // weatherInfoCallBack.
        weatherHelper = new WeatherHelper(this).setOnWeathrerInfoLoaded(this);
        // The last known location is asked for first, then a single fresh fix.
        weatherHelper.requestLastKnowLocation();
        weatherHelper.requestOnceLocation();
        weatherRequested = true;
    }

    public void distance() {
    }

    @TargetApi(23)
    private void requestReadPhoneStatePermission() {
        if ((checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
                && (checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) &&
                (checkSelfPermission(Manifest.permission.PROCESS_OUTGOING_CALLS) == PackageManager.PERMISSION_GRANTED) &&
                (checkSelfPermission(Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED)) {
            requestReadContactPermission();
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.PROCESS_OUTGOING_CALLS}, 2);
        }
    }

    @TargetApi(23)
    public boolean requesttakePhotoPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if ((checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
            return true;
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE}, 5);
            return false;
        }
    }

    @TargetApi(23)
    private void requestReadContactPermission() {
        if ((checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)
                && (checkSelfPermission(Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED)) {
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.ANSWER_PHONE_CALLS}, 4);
        }
    }

    /**
     * Inflates one custom tab view without a parent and fills in its text and icon. For idx 2 or 3
     * it also keeps that view's badge image, for example getTabView(..., 2) sets
     * equipmentUpdateFlag, which the onResume observer later shows or hides.
     */
    public View getTabView(int titleId, int iconId, int idx) {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.tab_item_view, null);
        TextView textView = view.findViewById(R.id.textview);
        textView.setText(titleId);
        ImageView imageView = view.findViewById(R.id.imageview);
        imageView.setImageResource(iconId);
        if (idx == 2) {
            equipmentUpdateFlag = view.findViewById(R.id.iv_bottom_updateflag);
        } else if (idx == 3) {
            userUpdateFlag = view.findViewById(R.id.iv_bottom_updateflag);
        }
        return view;
    }

    private void initTab() {
        TabLayout.Tab homeTab = tabLayout.newTab();
        homeTab.setText(R.string.pro_tab_home);
        homeTab.setIcon(R.drawable.selector_icon_tabbar_home);
        tabLayout.addTab(homeTab);

        TabLayout.Tab sportTab = tabLayout.newTab();
        sportTab.setText(R.string.pro_tab_gps);
        sportTab.setIcon(R.drawable.selector_icon_tabbar_gps_sport);
        tabLayout.addTab(sportTab);

        TabLayout.Tab deviceTab = tabLayout.newTab();
        deviceTab.setText(R.string.pro_tab_device);
        deviceTab.setIcon(R.drawable.selector_icon_tabbar_equipment);
        tabLayout.addTab(deviceTab);

        TabLayout.Tab userTab = tabLayout.newTab();
        userTab.setText(R.string.pro_tab_user);
        userTab.setIcon(R.drawable.selector_icon_tabbar_mine);
        tabLayout.addTab(userTab);


        // The custom views from getTabView replace the default tab display and capture the badge
        // views; positions 0 to 3 follow the order the tabs were added above.
        tabLayout.getTabAt(0).setCustomView(getTabView(R.string.pro_tab_home, R.drawable.selector_icon_tabbar_home, 0));
        tabLayout.getTabAt(1).setCustomView(getTabView(R.string.pro_tab_gps, R.drawable.selector_icon_tabbar_gps_sport, 1));
        tabLayout.getTabAt(2).setCustomView(getTabView(R.string.pro_tab_device, R.drawable.selector_icon_tabbar_equipment, 2));
        tabLayout.getTabAt(3).setCustomView(getTabView(R.string.pro_tab_user, R.drawable.selector_icon_tabbar_mine, 3));
        // The listener is attached after all tabs exist, so the automatic selection of the first
        // added tab does not fire it; home is already shown by initFragment.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each branch creates its fragment on first selection, adds it to the container
                // once, then hides every other listed fragment.
                switch (tab.getPosition()) {
                    case 0:
                        if (homeFragment == null) {
                            homeFragment = new V2HomeFragment();
                        }
                        addFragment(homeFragment);
                        showFragment(homeFragment);
                        break;
                    case 1:
                        // The location request runs on Android 6+, and on Android 12+ it also asks
                        // for Bluetooth scan/connect, but the sport fragment is shown whatever the
                        // permission state.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestLocationPermission();
                        }
                        if (sportFragment == null)
                            sportFragment = new V2SportFragment();
                        addFragment(sportFragment);
                        showFragment(sportFragment);
                        break;
                    case 2:
                        // The device branch lives in showEquipment so other callers can show the
                        // device fragment without going through the tab.
                        showEquipment();
                        break;
                    case 3:
                        if (userSetFragment == null)
                            userSetFragment = new UserSetFragment();

                        addFragment(userSetFragment);
                        showFragment(userSetFragment);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void showEquipment() {
        // The permission request is asynchronous; the fragment is shown immediately regardless of
        // its outcome.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestLocationPermission();
        }
        if (equipmentFragment == null)
            equipmentFragment = new V2EquipmentFragment();
        addFragment(equipmentFragment);
        showFragment(equipmentFragment);
    }

    /**
     * Selecting tab 2 fires onTabSelected, which calls showEquipment, so tab highlight and content
     * stay in step; requireNonNull throws if called before initTab has added the tabs.
     */
    public void showEquipMentTab() {
        Objects.requireNonNull(tabLayout.getTabAt(2)).select();
    }

    /**
     * On Android 12+ this delegates to requestScanAndConnect, which also asks for Bluetooth
     * scan/connect under code 9. Below that it requests fine and coarse location with code 1. It
     * returns true only when permission is already held; a grant arrives later in
     * onRequestPermissionsResult.
     */
    public boolean requestLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return requestScanAndConnect();
        } else {
            if (ContextCompat.checkSelfPermission(App.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(App.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            ActivityCompat.requestPermissions(this, new String[]
                    {android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            return false;
        }
    }

    /**
     * The fragment goes into the container without a tag, then into fragmentList. If the commit
     * throws, for example after state has been saved, the error is printed and the fragment is not
     * added to the list.
     */
    private void addFragment(Fragment fragment) {
        try {
            if (!fragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
                fragmentList.add(fragment);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void addToList(Fragment fragment) {
        if (fragment != null) {
            fragmentList.add(fragment);
        }
    }

    /**
     * Each hide and the final show is committed as its own transaction; for example with home,
     * sport and device listed and device the target, two hide commits run and then one show
     * commit. Exceptions are printed and swallowed.
     */
    private void showFragment(Fragment fragment) {
        try {
            for (Fragment f : fragmentList) {
                if (f != fragment) {
                    getSupportFragmentManager().beginTransaction().hide(f).commit();
                }
            }
            getSupportFragmentManager().beginTransaction().show(fragment).commit();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void showSaveFragment() {
        showFragment(homeFragment);
    }

    /**
     * Creating home here means tab position 0 never needs to create it on first selection.
     */
    private void initFragment() {
        homeFragment = new V2HomeFragment();
        addFragment(homeFragment);
        showFragment(homeFragment);
    }

    @Override
    public void weatherInfoCallBack(WeatherHelper.ShowWeather showWeather) {
        viewModel.weatherMutableLiveData.postValue(showWeather);
    }

    @Override
    protected void onResume() {
        super.onResume();
        App.getInstance().getExternalFilesDir("/k6_android/sleep/").getAbsolutePath();
        // Update info is requested again on every resume.
        viewModel.reqAppUpdateInfo();

        // Each resume observes anew, so the last resume's observers go first.
        viewModel.showEquipUpdateTabbarDot.removeObservers(this);
        viewModel.showEquipUpdateTabbarDot.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean result) {
                // A null value counts as false and hides the device tab badge; equipmentUpdateFlag
                // exists only after initTab, which onCreate runs before any resume.
                if (result != null && result) {
                    equipmentUpdateFlag.setVisibility(View.VISIBLE);
                } else {
                    equipmentUpdateFlag.setVisibility(View.GONE);
                }
            }
        });

        startLiveService();

        viewModel.gotoBackgroundPersmission.removeObservers(this);
        viewModel.gotoBackgroundPersmission.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean result) {
                Log.d("devtag", "gotoBackgroundPersmission = " + result);
                // A null value is ignored; only true shows the dialog.
                if (result == null) {
                    return;
                }
                if (result) {
                    SystemGpsUtils.showOpenBackgroundPermissionDialog(V2MainActivity.this, R.string.background_permission_bluetooth_tips_dialog_content);
                    // The LiveData is reset to false after showing, because a new observer
                    // receives the last value, and the next resume re-registers this observer; the
                    // stored preference is cleared as well.
                    viewModel.gotoBackgroundPersmission.setValue(false);
                    SharedPreferenceUtils.getInstance().setBLueToothShowSettingBackgroundPermission(false);
                }
            }
        });
    }

    /**
     * Shown only when the preference says an update is due; the date is recorded before display,
     * so a dismissed dialog still counts. updateType is passed unchanged to DownLoadUtils, and
     * both button paths dismiss and download, only in a different order.
     */
    public void openAppUpdateTipsDialog(final int updateType) {
        if (!SharedPreferenceUtils.getInstance().needUpdate()) {
            return;
        }
        SharedPreferenceUtils.getInstance().setUpdateDate();
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setText(getString(R.string.prompt), getString(R.string.app_update_dialog_content), getString(R.string.CE_Cancel), getString(R.string.setting_app_update));
        dialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    dialog.dismiss();

                    DownLoadUtils.getInstance().downLoad(V2MainActivity.this, updateType);
                    return;
                }
                DownLoadUtils.getInstance().downLoad(V2MainActivity.this, updateType);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Limited by the stored flag, which is set before showing; the confirm button opens the usage
     * access settings screen with request code 10000, the access that checkUserRecordDialog
     * depends on.
     */
    public void openRequestUserRecordPermission() {
        if (!SharedPreferenceUtils.getInstance().needShowApplyUserRecord()) {
            return;
        }
        SharedPreferenceUtils.getInstance().setShowApplyUserRecord();
        userRecordDialog = new CustomDialog(this);
        userRecordDialog.setText(getString(R.string.prompt), getString(R.string.setting_user_record_permission), getString(R.string.CE_Cancel), getString(R.string.CE_Affirm));
        userRecordDialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userRecordDialog.dismiss();
            }
        });
        userRecordDialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(
                        new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                        , 10000
                );
                userRecordDialog.dismiss();
            }
        });
        userRecordDialog.show();
    }

    /**
     * The cancel button is hidden and back or outside taps cannot close it, so the only way out is
     * confirm. Confirm asks for phone permissions on Android 6+ and then runs the location and
     * weather check.
     */
    public void opengetSystemPermisstionTipsDialog() {
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setText(getString(R.string.system_permisstion_tips_title), getString(R.string.system_permisstion_tips_content), getString(R.string.CE_Cancel), getString(R.string.Comment_sure));
        dialog.hiddenLeftBtn();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestReadPhoneStatePermission();
                }
                openGpsSwitchAndRequestWeather();
            }
        });
        dialog.show();
    }

    /**
     * Asks the system to turn Bluetooth on with request code 1001, only when the view model
     * reports it off.
     */
    public void openBle() {
        if (!viewModel.isBlueToothOpen()) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1001);
        }
    }

    /**
     * The dialog is built once; later calls only reshow it when hidden, so repeated calls never
     * stack dialogs. Install is given the application context.
     */
    public void openApkInstallTipsDialog() {
        if (apkInstallDialog == null) {
            apkInstallDialog = new CustomDialog(this);
            apkInstallDialog.setText(getString(R.string.prompt), getString(R.string.download_apk_ok_is_install), getString(R.string.CE_Cancel), getString(R.string.CE_Affirm));
            apkInstallDialog.setOnLeftBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    apkInstallDialog.dismiss();
                }
            });
            apkInstallDialog.setOnRightBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DownLoadUtils.getInstance().install(App.getInstance());
                    apkInstallDialog.dismiss();
                }
            });
            apkInstallDialog.show();
        } else {
            if (!apkInstallDialog.isShowing()) {
                apkInstallDialog.show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        goHome();
    }

    @Override
    protected void onDestroy() {
        // The weather helper is released and any service started with serviceIntent is stopped.
        super.onDestroy();
        Log.d("devtag", "finish Ok ondestroy");
        clearWeather();
        if (serviceIntent != null) {
            stopService(serviceIntent);
            serviceIntent = null;
        }
    }

    // Sends the app to the launcher; finishes only if that fails
    private void goHome() {
        try {
            Intent home = new Intent();
            home.setAction(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        finish();
    }

    private void clearWeather() {
        if (weatherHelper != null)
            weatherHelper.clear();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Code 1 requested fine then coarse location, so both entries must be granted; an
                // empty result, as when the request is interrupted, falls to the else branch.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("qob", "coarse location permission granted");
                    // Now that location is granted, the check-only path passes and the one-time
                    // weather lookup can start.
                    openGpsSwitchAndRequestWeather();
                } else {

                    Log.e("qob", "coarse location permission not granted");
                }
                break;
            case 2:
                Log.e("qob", "READ_PHONE_STATE");
                requestReadContactPermission();
                break;
            case 4:
                Log.e("qob", "READ_CONTACTS");
                break;
            // Code 9 is the Android 12+ location and Bluetooth request; whatever the answer, it
            // retries the weather lookup and then disconnects and reconnects the device.
            case 9:
                openGpsSwitchAndRequestWeather();
                K6BlueTools.disConnectDev();
                K6BlueTools.reconectDevDirect();
                break;
        }
    }

    @Override
    protected void onRestart() {
        // After onRestart the system also calls onStart, so returning from the stopped state runs
        // this device block in both methods.
        super.onRestart();
        // Below Android 12 requestScanAndConnect returns true without asking, so this work always
        // runs there; on 12+ missing permissions trigger request code 9 and the work is skipped
        // until later.
        if (requestScanAndConnect()) {
            MRManager.getInstance().doWorkOnce();
            if (K6BlueTools.isConnectOk()) {
                K6BlueTools.setEnableGsDataTrans(true);
                K6BlueTools.sendAsynInfo();
            } else {
                K6BlueTools.reconectDevDirect();
            }
            openBle();
        }


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start: it does the MRManager work, then enables data transfer and sends
        // info when connected, reconnects directly otherwise, and finally asks to enable Bluetooth
        // if it is off.
        if (requestScanAndConnect()) {
            MRManager.getInstance().doWorkOnce();
            if (K6BlueTools.isConnectOk()) {
                K6BlueTools.setEnableGsDataTrans(true);
                K6BlueTools.sendAsynInfo();
            } else {
                K6BlueTools.reconectDevDirect();
            }
            openBle();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Each non-null fragment is saved under its class simple name; putFragment throws if a
        // fragment is not in this manager, which is printed and swallowed so super still saves its
        // state afterwards.
        try {
            if (equipmentFragment != null) {
                getSupportFragmentManager().putFragment(
                        outState, V2EquipmentFragment.class.getSimpleName(),
                        equipmentFragment);
            }
            if (homeFragment != null) {
                getSupportFragmentManager().putFragment(
                        outState, V2HomeFragment.class.getSimpleName(),
                        homeFragment);
            }
            if (userSetFragment != null) {
                getSupportFragmentManager().putFragment(
                        outState, UserSetFragment.class.getSimpleName(),
                        userSetFragment);
            }
            if (sportFragment != null) {
                getSupportFragmentManager().putFragment(
                        outState, V2SportFragment.class.getSimpleName(),
                        sportFragment);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        super.onSaveInstanceState(outState);
    }

    /**
     * On Android 12 and above, requests location and Bluetooth scan/connect permissions if missing.
     *
     * @return false if permissions were requested
     */
    private boolean requestScanAndConnect() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(App.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(App.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(App.getInstance(), Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(App.getInstance(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
            ) {
                return true;
            }
            ActivityCompat.requestPermissions(this, new String[]{
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT}, 9);
            return false;
        } else {
            return true;
        }

    }

    public void reloadGps() {
        // The field keeps the instance, so the next selection of tab 1 re-adds this same object
        // through addFragment once the removal has been executed.
        if (fragmentList.contains(sportFragment)) {
            fragmentList.remove(sportFragment);
        }
        getSupportFragmentManager().beginTransaction().remove(sportFragment).commit();
    }

    public void reloadEuq() {
        // The same as reloadGps, for the device fragment; the next showEquipment call re-adds the
        // kept instance.
        if (fragmentList.contains(equipmentFragment)) {
            fragmentList.remove(equipmentFragment);
        }
        getSupportFragmentManager().beginTransaction().remove(equipmentFragment).commit();
    }

    public void restartApplication(Context context) {
        // NEW_TASK with CLEAR_TASK removes every activity in the task and makes the splash screen
        // its root; finish ends this instance as well.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
