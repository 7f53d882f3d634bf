/*
 * Robolectric test for a GPS walk: it selects the sport type on the main screen, starts a session
 * and feeds it location fixes. The sport tab starts a type chooser for a result, and the test runs
 * that chooser and hands its result back. It then starts the sport activity from the intent the
 * main screen launched. Three fixes a second apart must give the shown distance and elapsed time,
 * and once the session is stopped and destroyed, later fixes must leave the distance unchanged.
 */
package cn.dradanor.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.material.tabs.TabLayout;
import com.sw.digitec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import cn.dradanor.ServerAndWatch;

@RunWith(RobolectricTestRunner.class)
public class V2GpsSportActivityTest {

    /** A fix taken now, as the phone's GPS stamps it. */
    private static Location fix(double longitude, double latitude) {
        Location location = V2MainActivityTest.location(longitude, latitude);
        // Stamps the fix with the current elapsed-realtime clock, so it carries the moment the
        // test feeds it.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    @Test
    public void aWalkStartedFromTheSportTabSumsItsFixesUntilStop() {
        // Fine location has to be granted before the main screen starts, or no location updates
        // would be possible.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        V2MainActivity main = V2MainActivityTest.launch();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        V2MainActivityTest.idle();
        main.findViewById(R.id.tv_sport_type).performClick();
        // The sport-type label starts the chooser for a result; its intent is taken from the
        // shadow and used to build the chooser activity.
        Intent choose = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity chooser = Robolectric.buildActivity(V2ChooseSportTypeActivity.class, choose).setup().get();
        // Row 3 of the chooser is the type that the sport screen later shows as "Walking".
        ServerAndWatch.tap(chooser.findViewById(R.id.sport_record_recy_view), 3);
        // Hands the chooser's result back to the main screen as if it had returned RESULT_OK.
        shadowOf(main).receiveResult(choose, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        main.findViewById(R.id.btn_start).performClick();

        // The sport activity is built from the intent that the start button launched, so it
        // receives the chosen type.
        ActivityController<V2GpsSportActivity> controller = Robolectric.buildActivity(V2GpsSportActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        V2GpsSportActivity sport = controller.get();
        assertEquals("Walking", V2MainActivityTest.text(sport.getWindow().getDecorView(), R.id.tv_sport_type));
        LocationManager locationManager = (LocationManager) sport.getSystemService(Context.LOCATION_SERVICE);
        for (int i = 0; i < 3; i++) {
            // Each fix moves 0.001 degrees north, about 111 m, and the looper then advances one
            // second.
            shadowOf(locationManager).simulateLocation(fix(116.4, 39.9 + i * 0.001));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Two gaps of about 111 m give about 0.222 km, shown as "0.22 km"; three one-second steps
        // give "00:03".
        assertEquals("0.22 km", V2MainActivityTest.text(sport.getWindow().getDecorView(), R.id.tv_distance));
        assertEquals("00:03", V2MainActivityTest.text(sport.getWindow().getDecorView(), R.id.tv_time));

        sport.findViewById(R.id.btn_stop).performClick();
        assertTrue(sport.isFinishing());
        controller.destroy();
        // A fix fed after stop and destroy must not reach the finished session, so the distance
        // stays at 0.22 km.
        shadowOf(locationManager).simulateLocation(fix(117, 40));
        V2MainActivityTest.idle();
        assertEquals("0.22 km", V2MainActivityTest.text(sport.getWindow().getDecorView(), R.id.tv_distance));
    }
}
