/*
 * Launches the splash screen with permissions, a watch address and a GPS fix set up, then builds
 * the main activity from the intent the splash started. After the first-launch dialog is dismissed
 * and the temperature appears, it checks the tabs and the home fragment and prints the labels,
 * weather and device state.
 */
package cn.k6_wrist_android.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.sw.digitec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.dradanor.ServerAndWatch;
import cn.dradanor.view.activity.V2MainActivity;
import cn.dradanor.view.fragment.V2HomeFragment;
import cn.k6_wrist_android.util.SharedPreferenceUtils;
import webserver.WebServer;

/** The start (README): the app in its host, with the server stand-in and a bound watch; prints the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theStartOpensTheMainScreenOnItsHomeTab() throws Exception {
        WebServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Granted on the application's shadow, so the activities' permission checks report these
        // four as granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        SharedPreferenceUtils.getInstance().setBlueAddress("00:11:22:33:44:55");
        // A last known GPS fix at longitude 116.4, latitude 39.9, set on the location manager's
        // shadow for the app to read.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(116.4);
        here.setLatitude(39.9);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        // setup() takes the splash through create, start and resume; its shadow then gives the
        // next intent it started, and that intent builds the main activity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        V2MainActivity main = Robolectric.buildActivity(V2MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // Clicks in the first dialog shown; if none was shown, get(0) throws and the test stops
        // here.
        ShadowDialog.getShownDialogs().get(0).findViewById(R.id.btn_right).performClick(); // the first launch's tips: OK
        TextView temperature = main.findViewById(R.id.tv_temperature);
        ServerAndWatch.await(() -> temperature.length() > 0);

        TabLayout tabs = main.findViewById(R.id.tabs);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // findFragmentById gives null when the container is empty, which also fails the instanceof
        // check.
        assertEquals(4, tabs.getTabCount());
        assertTrue(shown instanceof V2HomeFragment && shown.isVisible());
        StringBuilder state = new StringBuilder("Main screen, tabs:");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each label is read from the textview in the tab's custom view.
            state.append(" ").append(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.textview)).getText());
        }
        // The shadow gives the resource id the icon was created from, so its entry name is printed
        // instead of the number.
        int icon = shadowOf(((ImageView) main.findViewById(R.id.iv_weather)).getDrawable()).getCreatedFromResId();
        state.append(", showing ").append(shown.getClass().getSimpleName())
                .append("\nWeather: ").append(temperature.getText()).append(" (").append(app.getResources().getResourceEntryName(icon)).append(")");
        tabs.getTabAt(2).select();
        ServerAndWatch.await(() -> true);
        state.append("\nDevice: ").append(((TextView) main.findViewById(R.id.tv_binded_devicename)).getText())
                .append(", ").append(((TextView) main.findViewById(R.id.tv_state)).getText())
                .append(", battery ").append(((ProgressBar) main.findViewById(R.id.battery_pb)).getProgress()).append("%");
        // Printed, not asserted: only the tab count and the home fragment are checked.
        System.out.println(state);
    }
}
