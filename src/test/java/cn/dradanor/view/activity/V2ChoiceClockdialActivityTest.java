/*
 * Robolectric tests for the clock-dial choice screen, run against a local web server and a
 * simulated watch that setUp starts through ServerAndWatch. A shared helper opens the screen and
 * waits until its view model reports loading as false. The tests then check which faces are listed
 * and marked and what a tap sends to the watch. They also cover that unchanged faces are not
 * downloaded again, how a server failure falls back to the retry view or to cached data, the order
 * between the stored face and the watch's reply, and the empty state when no device is stored.
 * tearDown stops the server and resets RxJava hooks, because some tests replace the io scheduler.
 */
package cn.dradanor.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.sw.digitec.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.dradanor.ServerAndWatch;
import cn.dradanor.entity.ChoiceWatchInfoShowBean;
import cn.dradanor.vm.V2ChoiceClockdialVM;
import cn.k6_wrist_android.App;
import cn.k6_wrist_android.data.blue.K6BlueTools;
import cn.k6_wrist_android.util.SharedPreferenceUtils;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import webserver.WebServer;

@RunWith(RobolectricTestRunner.class)
public class V2ChoiceClockdialActivityTest {
    @Before
    public void setUp() throws Exception {
        // Starts the shared server and watch fixture before each test; every test here depends on
        // both being up.
        ServerAndWatch.start();
    }

    @After
    public void tearDown() {
        WebServer.stop();
        // Clears any io scheduler override a test installed, so the next test runs on the normal
        // schedulers.
        RxJavaPlugins.reset();
    }

    /** Opens the screen and waits until its load from the server has ended. */
    private static V2ChoiceClockdialActivity open() throws InterruptedException {
        // setup() drives the activity through create, start, resume and visible before it is
        // returned.
        V2ChoiceClockdialActivity activity = Robolectric.buildActivity(V2ChoiceClockdialActivity.class).setup().get();
        // The provider is keyed on the activity, so it returns the same view model instance that
        // the activity itself uses.
        V2ChoiceClockdialVM vm = new ViewModelProvider(activity).get(V2ChoiceClockdialVM.class);
        ServerAndWatch.await(() -> Boolean.FALSE.equals(vm.loadingMld.getValue()));
        return activity;
    }

    private static int visibility(V2ChoiceClockdialActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void listsTheFacesOfCustomer18MarksTheWatchsFaceAndATapPutsAnotherOnTheWatch() throws Exception {
        // Sets the watch's current face to index 2 before the screen opens, so the list must mark
        // its third entry.
        K6BlueTools.send_k6_data_type_watch_face_sync(2);
        V2ChoiceClockdialActivity activity = open();
        List<ChoiceWatchInfoShowBean> faces = activity.watchMarketAdapter.getData();
        // The list fills in on its own after the load, so the test waits until all four faces are
        // present and the watch's face is marked.
        ServerAndWatch.await(() -> faces.size() == 4 && faces.get(2).isSelected());
        assertEquals(1, faces.get(2).getType());
        assertTrue(new File(faces.get(0).getImgPath()).isFile());

        // Tapping row 0 sends that face to the watch; the asserts check both the watch's index and
        // the moved selection mark.
        ServerAndWatch.tap(activity.findViewById(R.id.recyclerView), 0);
        assertEquals(0, App.getInstance().getK6DevManager().getWatchFace().getIndex());
        assertTrue(faces.get(0).isSelected());
        assertFalse(faces.get(2).isSelected());
        // The view model's live data must hold its own object, not the device manager's face
        // instance.
        assertNotSame(App.getInstance().getK6DevManager().getWatchFace(),
                new ViewModelProvider(activity).get(V2ChoiceClockdialVM.class).watchInfoLiveData.getValue());
    }

    /** A face is fetched again only when its updateTime grows; a file beside it shows whether its folder was renewed. */
    @Test
    public void aSecondLoadWithUnchangedUpdateTimesDownloadsNothing() throws Exception {
        open();
        // The marker is created after the first load, inside the folder of face watch0.
        File marker = new File(V2ChoiceClockdialVM.filePathDefault + "watch0", "marker");
        assertTrue(marker.createNewFile());
        // A second activity reloads the list; if it re-fetched watch0, the renewed folder would no
        // longer hold the marker.
        V2ChoiceClockdialActivity second = open();
        ServerAndWatch.await(() -> second.watchMarketAdapter.getData().size() == 4);
        assertTrue(marker.exists());
    }

    /** Without an answer: the retry view while nothing is cached, the cached list once something is. */
    @Test
    public void aServerErrorShowsTheRetryViewOrTheCachedList() throws Exception {
        // With the server down and nothing cached yet, the load fails and both the retry button
        // and the no-data view must show.
        WebServer.stop();
        V2ChoiceClockdialActivity activity = open();
        ServerAndWatch.await(() -> visibility(activity, R.id.btn_retry) == View.VISIBLE && visibility(activity, R.id.ll_no_data) == View.VISIBLE);

        WebServer.start();
        // Retrying after the server is back must fill the list with four faces and switch to the
        // data view.
        activity.findViewById(R.id.btn_retry).performClick();
        ServerAndWatch.await(() -> activity.watchMarketAdapter.getData().size() == 4 && visibility(activity, R.id.ll_data) == View.VISIBLE);

        WebServer.stop();
        // The failed request is handled before configFromNet returns: the loader must still close.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        V2ChoiceClockdialActivity offline = open();
        ServerAndWatch.await(() -> offline.watchMarketAdapter.getData().size() == 4);
        assertEquals(View.VISIBLE, visibility(offline, R.id.ll_data));
    }

    /** The stored face (0) is looked up while the watch's reply (face 1) is still queued: the watch's face is marked. */
    @Test
    public void theWatchsReplyWinsWhenItArrivesAfterTheStoredFaceCheck() throws Exception {
        open();
        K6BlueTools.send_k6_data_type_watch_face_sync(1);
        List<Runnable> held = new ArrayList<>();
        // Io tasks are collected into a list instead of being run, so the test decides when they
        // execute.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(held::add));
        // Only create() runs here; the held io work runs next, before start and resume.
        ActivityController<V2ChoiceClockdialActivity> controller = Robolectric.buildActivity(V2ChoiceClockdialActivity.class).create();
        while (!held.isEmpty()) held.remove(0).run();
        List<ChoiceWatchInfoShowBean> faces = controller.start().resume().visible().get().watchMarketAdapter.getData();
        ServerAndWatch.await(() -> faces.size() == 4);
        assertTrue(faces.get(1).isSelected());
        assertFalse(faces.get(0).isSelected());
    }

    @Test
    public void withoutADeviceTheEmptyStatusShows() throws Exception {
        // Storing null under the device-info key leaves the app with no bound device.
        SharedPreferenceUtils.saveObject(App.getInstance(), "SOFT_WARE_DEVINFO", null);
        V2ChoiceClockdialActivity activity = open();
        assertEquals(View.VISIBLE, visibility(activity, R.id.ll_no_data));
        // With no device there is nothing to retry, so the retry button stays gone and only the
        // "No data" text shows.
        assertEquals(View.GONE, visibility(activity, R.id.btn_retry));
        assertEquals("No data", ((TextView) activity.findViewById(R.id.tv_nodata)).getText().toString());
    }
}
