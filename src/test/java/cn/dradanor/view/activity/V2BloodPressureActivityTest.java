/*
 * Tests V2BloodPressureActivity: a measurement with a connected watch, day navigation, the start
 * row hidden without a watch, and the min and max summary built from stored readings. start
 * optionally connects the watch before the activity is built, since the screen decides at creation
 * whether to show its start row; click idles the main looper so a reading or day change has landed
 * before the checks. The device manager's setBloodPressure sets the reading the watch reports when
 * a measurement runs.
 */
package cn.dradanor.view.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sw.digitec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import cn.k6_wrist_android.App;
import cn.k6_wrist_android.data.blue.K6BlueTools;
import cn.k6_wrist_android.data.sql.BloodPressureStore;
import cn.k6_wrist_android.data.sql.entity.BloodPressure;
import cn.k6_wrist_android.util.SharedPreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class V2BloodPressureActivityTest {

    private static V2BloodPressureActivity start(boolean withWatch) {
        if (withWatch) {
            SharedPreferenceUtils.getInstance().setBlueAddress("00:11:22:33:44:55");
            K6BlueTools.reconectDevDirect();
            shadowOf(getMainLooper()).idle();
        }
        return Robolectric.buildActivity(V2BloodPressureActivity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int count(Activity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void aMeasurementShowsTheWatchsReading() {
        // The reading is set before the screen opens, so the measurement started below reports 131
        // over 85.
        App.getInstance().getK6DevManager().setBloodPressure(131, 85);
        V2BloodPressureActivity activity = start(true);
        // performClick is used without idling so the label can be checked before the reading
        // arrives; it already reads end test.
        activity.findViewById(R.id.xtv_start).performClick();
        assertEquals(activity.getString(R.string.end_test), text(activity, R.id.xtv_start));
        shadowOf(getMainLooper()).idle();

        // One reading gives one top entry and one record row, and with a single reading min and
        // max are the same value.
        assertEquals(1, count(activity, R.id.top_recycleview));
        RecyclerView records = activity.findViewById(R.id.sport_record_recy_view);
        assertEquals("131/85", ((TextView) records.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_value)).getText().toString());
        assertEquals("131/85", text(activity, R.id.tv_min_value));
        assertEquals("131/85", text(activity, R.id.tv_max_value));

        // Clicking again ends the measurement, so the label goes back to begin test and the device
        // manager stops measuring.
        click(activity, R.id.xtv_start);
        assertEquals(activity.getString(R.string.begin_test), text(activity, R.id.xtv_start));
        assertFalse(App.getInstance().getK6DevManager().isMeasuringBloodPressure());
    }

    @Test
    public void aReadingShowsOnlyOnItsDay() {
        V2BloodPressureActivity activity = start(true);
        // A measurement taken while viewing the previous day is stored for today, so the previous
        // day stays empty and shows "--"; moving forward shows it.
        click(activity, R.id.iv_pre_day);
        click(activity, R.id.xtv_start);
        assertEquals(0, count(activity, R.id.sport_record_recy_view));
        assertEquals("--", text(activity, R.id.tv_max_value));

        click(activity, R.id.iv_anext_day);
        assertEquals(1, count(activity, R.id.sport_record_recy_view));
        assertEquals(1, count(activity, R.id.top_recycleview));
    }

    @Test
    public void withoutAWatchTheButtonRowIsHidden() {
        assertEquals(View.GONE, start(false).findViewById(R.id.ll_tv_start).getVisibility());
    }

    @Test
    public void tiesKeepTheEarliestReadingAndAnEmptyDayShowsPlaceholders() {
        // The readings fall at 08:00, 09:00 and 10:00 today, stored as seconds.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 8);
        day.set(Calendar.MINUTE, 0);
        BloodPressureStore store = new BloodPressureStore(RuntimeEnvironment.getApplication());
        // 140/70 and 140/75 tie on systolic; the expected max is the 09:00 one, 140/70, so a tie
        // keeps the earlier reading even though its diastolic is lower, and the min is 120/70.
        int[][] readings = {{120, 70}, {140, 70}, {140, 75}};
        for (int[] reading : readings) {
            BloodPressure bloodPressure = new BloodPressure();
            bloodPressure.setTime(day.getTimeInMillis() / 1000);
            bloodPressure.setSystolicPressure(reading[0]);
            bloodPressure.setDiastolicPressure(reading[1]);
            store.insert(bloodPressure);
            day.add(Calendar.HOUR_OF_DAY, 1);
        }
        V2BloodPressureActivity activity = start(false);
        assertEquals("08:00", text(activity, R.id.tv_min_time));
        assertEquals("120/70", text(activity, R.id.tv_min_value));
        assertEquals("09:00", text(activity, R.id.tv_max_time));
        assertEquals("140/70", text(activity, R.id.tv_max_value));

        // The next day has no readings, so both times show 00:00 and both values "--".
        click(activity, R.id.iv_anext_day);
        assertEquals("00:00", text(activity, R.id.tv_min_time));
        assertEquals("--", text(activity, R.id.tv_min_value));
        assertEquals("00:00", text(activity, R.id.tv_max_time));
        assertEquals("--", text(activity, R.id.tv_max_value));
    }
}
