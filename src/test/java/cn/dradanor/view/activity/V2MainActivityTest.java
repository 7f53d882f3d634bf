/*
 * Robolectric tests for the main screen, sharing static helpers with the other activity tests:
 * idle, launch, bindWatch, text and location. setUp makes io work run inline and grants location
 * and Bluetooth permissions, so the screen can act at once. The tests cover the first-launch tips
 * dialog, the device tab filled from a bound watch (time format, find, unbind), weather from a
 * location sent to the watch, the firmware dot on the device tab, and a restored instance that
 * sends the user back to the splash screen. bindWatch must run before launch so that the screen
 * finds a stored address.
 */
package cn.dradanor.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import ce.com.cenewbluesdk.K6DevManager;
import ce.com.cenewbluesdk.entity.k6.K6_CESyncTime;
import ce.com.cenewbluesdk.entity.k6.K6_SendWeatherStruct;
import cn.k6_wrist_android.App;
import cn.k6_wrist_android.activity.login.SplashActivity;
import cn.k6_wrist_android.data.blue.K6BlueTools;
import cn.k6_wrist_android.util.SharedPreferenceUtils;
import cn.k6_wrist_android.view.MyItemView;
import com.google.android.material.tabs.TabLayout;
import com.sw.digitec.R;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import webserver.WebServer;

@RunWith(RobolectricTestRunner.class)
public class V2MainActivityTest {

    @Before
    public void setUp() {
        // With trampoline, io work runs on the calling thread, so its results are visible as soon
        // as each call returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    static void idle() {
        // Runs every task queued on the main looper, so posted UI updates happen before the next
        // assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static V2MainActivity launch() {
        // Builds the main screen through its whole start-up lifecycle, then drains the looper so
        // posted start-up work is done.
        V2MainActivity activity = Robolectric.buildActivity(V2MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static K6DevManager bindWatch() {
        // Stores a Bluetooth address first; the device manager returned afterwards is the watch
        // that the screen will report.
        SharedPreferenceUtils.getInstance().setBlueAddress("00:11:22:33:44:55");
        return App.getInstance().getK6DevManager();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void firstLaunchShowsTheTipsDialogOnce() {
        launch();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.system_permisstion_tips_content), text(tips.getWindow().getDecorView(), R.id.tv_content));
        // Forgets the recorded dialog, so a null on the second launch proves that no new tips
        // dialog was shown.
        ShadowDialog.reset();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aConnectedWatchFillsTheDeviceTab() {
        K6DevManager watch = bindWatch();
        // Tab 2 is the device tab, which the following asserts read.
        V2MainActivity activity = launch();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
        idle();
        assertEquals("Watch", text(activity.getWindow().getDecorView(), R.id.tv_binded_devicename));
        assertEquals(activity.getString(R.string.equipment_connected), text(activity.getWindow().getDecorView(), R.id.tv_state));
        assertEquals(80, ((ProgressBar) activity.findViewById(R.id.battery_pb)).getProgress());
        assertEquals(activity.getString(R.string.equipment_close), ((MyItemView) activity.findViewById(R.id.not_disturb)).getContent());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.miv_contacts).getVisibility());

        activity.findViewById(R.id.time_format).performClick();
        // Choosing item 1 of the time-format list sets the watch to format 1, shown as the 24-hour
        // text.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        assertEquals(1, watch.getTimeFormat());
        assertEquals(activity.getString(R.string.CE_TimeShowType24), ((MyItemView) activity.findViewById(R.id.time_format)).getContent());
        Message sync = Message.obtain(null, 957217228, 0, 0);
        // A sync-time message with a default K6_CESyncTime passed to the view model makes it
        // report the 12-hour text again.
        sync.getData().putSerializable("data", new K6_CESyncTime());
        activity.viewModel.OnDataReceived(sync);
        assertEquals(activity.getString(R.string.CE_TimeShowType12), activity.viewModel.getTimeFormat());
        activity.findViewById(R.id.find_bracelet).performClick();
        // Each find tap is counted by the watch; one tap gives a count of 1.
        assertEquals(1, watch.getFindCount());

        // Unbinding disconnects the watch, clears the stored device info and shows the add-device
        // label again.
        activity.findViewById(R.id.btn_unbind).performClick();
        idle();
        assertEquals(activity.getString(R.string.equipment_add_device), text(activity.getWindow().getDecorView(), R.id.tv_binded_devicename));
        assertTrue(!K6BlueTools.isConnectOk());
        assertNull(SharedPreferenceUtils.readObject("SOFT_WARE_DEVINFO"));
    }

    static Location location(double longitude, double latitude) {
        // A fix from the GPS provider holding only longitude and latitude; V2GpsSportActivityTest
        // builds on it.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(longitude);
        location.setLatitude(latitude);
        return location;
    }

    @Test
    public void aLocationGivesTheWeatherAndThreeDaysOnTheWatch() throws Exception {
        K6DevManager watch = bindWatch();
        // Sets the tips-dialog flag to false before launch.
        SharedPreferenceUtils.getInstance().setSystemPermisstionTipsDialog(false);
        WebServer.start();
        V2MainActivity activity = launch();
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // The fix sets off the weather request; after idle, the icon, the temperature and the
        // three days sent to the watch are checked.
        shadowOf(locationManager).simulateLocation(location(116.4, 39.9));
        idle();
        ImageView icon = activity.findViewById(R.id.iv_weather);
        assertEquals(R.mipmap.weather10, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("20℃", text(activity.getWindow().getDecorView(), R.id.tv_temperature));
        List<K6_SendWeatherStruct.K6WeatherInfoItem> days = watch.getWeather().getItems();
        assertEquals(3, days.size());
        // The second day sent to the watch must carry condition 15 and minimum 12.
        assertEquals(15, days.get(1).getCond());
        assertEquals(12, days.get(1).getMin());

        // After a second fix at another place, the shown temperature must still read 20℃.
        shadowOf(locationManager).simulateLocation(location(-0.1, 51.5));
        idle();
        assertEquals("20℃", text(activity.getWindow().getDecorView(), R.id.tv_temperature));
    }

    @Test
    public void theFirmwareCheckSetsTheTabDot() throws Exception {
        bindWatch();
        WebServer.start();
        V2MainActivity activity = launch();
        View dot = ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).getCustomView().findViewById(R.id.iv_bottom_updateflag);
        // With a watch bound and the server up, the update dot on the device tab shows after
        // launch.
        assertEquals(View.VISIBLE, dot.getVisibility());
        // Asking with version 1.0.1 hides the dot; asking with 0.9.0 shows it again.
        activity.viewModel.reqOtaUpdateInfo("1.0.1");
        idle();
        assertEquals(View.GONE, dot.getVisibility());
        activity.viewModel.reqOtaUpdateInfo("0.9.0");
        idle();
        assertEquals(View.VISIBLE, dot.getVisibility());
    }

    @Test
    public void aRestoredInstanceRelaunchesTheSplash() {
        // Creating with a saved-state bundle acts as a restored instance, which must start
        // SplashActivity and finish.
        ActivityController<V2MainActivity> controller = Robolectric.buildActivity(V2MainActivity.class).create(new Bundle());
        V2MainActivity activity = controller.get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The view model is cleared with the activity and lets go of its Bluetooth receiver.
        BroadcastReceiver receiver = activity.viewModel.mReceiver;
        controller.destroy();
        // After destroy, none of the application's registered receivers may be the view model's
        // receiver.
        for (ShadowApplication.Wrapper w : shadowOf(activity.getApplication()).getRegisteredReceivers()) assertNotSame(receiver, w.broadcastReceiver);
    }
}
