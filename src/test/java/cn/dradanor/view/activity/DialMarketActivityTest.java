/*
 * Tests DialMarketActivity against the local server and watch that ServerAndWatch starts before
 * each test. The first test sets the watch's current face, opens the page, waits for the
 * asynchronous list, then checks which item is marked and that a tap moves both the watch's face
 * and the mark. The second holds back every io task until the presenter has detached its view, to
 * check a late answer is dropped without error. The third stops the server before the page opens,
 * to check the error view. tearDown resets RxJavaPlugins so the scheduler and error hooks set in
 * the second test do not carry over into later tests.
 */
package cn.dradanor.view.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.sw.digitec.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WATCH_FACE_INFO;
import cn.dradanor.ServerAndWatch;
import cn.dradanor.entity.ChoiceWatchInfoShowBean;
import cn.k6_wrist_android.App;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import webserver.WebServer;

@RunWith(RobolectricTestRunner.class)
public class DialMarketActivityTest {
    @Before
    public void setUp() throws Exception {
        ServerAndWatch.start();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        WebServer.stop();
    }

    /** The watch wears the face it got from elsewhere (bin m101): it comes last and is marked. */
    @Test
    public void listsMyDialsMarksTheWatchsFaceAndATapPutsAnotherOnTheWatch() throws Exception {
        // The values go into the device manager's own face object before the page opens, so the
        // page reads them when it builds its list; the same object is read again after the tap.
        K6_DATA_TYPE_WATCH_FACE_INFO face = App.getInstance().getK6DevManager().getWatchFace();
        face.setIndex(4);
        face.setCmd3Id(1);
        face.setBinId("m101");
        DialMarketActivity activity = Robolectric.buildActivity(DialMarketActivity.class).setup().get();
        List<ChoiceWatchInfoShowBean> dials = activity.adapter.getData();
        // The list fills asynchronously and possibly in stages, so the wait covers both the count
        // and the mark; the watch's face takes the fifth slot, after four others.
        ServerAndWatch.await(() -> dials.size() == 5 && dials.get(4).isSelected());
        assertTrue(dials.get(0).getImgPath().endsWith("/files/face1.png"));
        assertTrue(dials.get(4).getImgPath().endsWith("/files/more1.png"));

        // Tapping position 1 sets the watch's face index to 1 and moves the mark from the last
        // item to the tapped one.
        ServerAndWatch.tap(activity.findViewById(R.id.recyclerView), 1);
        assertEquals(1, face.getIndex());
        assertTrue(dials.get(1).isSelected());
        assertFalse(dials.get(4).isSelected());
    }

    /** The list arrives after the page has let go of its view: nothing is shown and nothing breaks. */
    @Test
    public void aListArrivingAfterTheViewIsGoneIsDropped() {
        List<Runnable> held = new ArrayList<>();
        List<Throwable> crashes = new ArrayList<>();
        // Every io task goes into held instead of running, so the test decides when the network
        // answer comes back.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(held::add));
        // Errors RxJava cannot deliver to a subscriber are collected here instead of going to the
        // default handler.
        RxJavaPlugins.setErrorHandler(crashes::add);
        DialMarketActivity activity = Robolectric.buildActivity(DialMarketActivity.class).setup().get();
        // The view is detached before any held task runs, so the answer arrives with no view
        // attached.
        activity.presenter.detachView();
        // setup must have queued at least one io task; otherwise the checks below would pass
        // without any answer being tested.
        assertFalse(held.isEmpty());
        while (!held.isEmpty()) held.remove(0).run();
        shadowOf(getMainLooper()).idle();
        assertTrue(crashes.toString(), crashes.isEmpty());
        assertTrue(activity.adapter.getData().isEmpty());
    }

    @Test
    public void showsTheErrorViewWhenTheServerFails() throws Exception {
        WebServer.stop();
        DialMarketActivity activity = Robolectric.buildActivity(DialMarketActivity.class).setup().get();
        // The failure is reported asynchronously, so the test polls until the no-data view shows.
        ServerAndWatch.await(() -> activity.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_data).getVisibility());
    }
}
