/*
 * Robolectric tests for the paged list of more watch faces and for the transfer screen it opens.
 * setUp starts the server and watch fixture, and the open helper starts the list exactly as a host
 * would, with request code 10012, type 0 and customer 18. Pulls on the refresh layout load the
 * next page or replace the list with page one. Choosing a face opens the transfer screen, whose
 * result flows back through the list to the choice screen, where the face appears marked. A server
 * failure, a dropped watch or a missing file each end with the no-data view or a cancelled result.
 */
package cn.dradanor.view.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.sw.digitec.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.dradanor.ServerAndWatch;
import cn.dradanor.entity.ChoiceWatchInfoShowBean;
import cn.dradanor.entity.FaceMoreDetailBean;
import cn.k6_wrist_android.App;
import cn.k6_wrist_android.data.blue.K6BlueTools;
import webserver.WebServer;

@RunWith(RobolectricTestRunner.class)
public class V2MoreWatchFaceActivityTest {
    @Before
    public void setUp() throws Exception {
        ServerAndWatch.start();
    }

    @After
    public void tearDown() {
        WebServer.stop();
    }

    /** Opened as the choice screen opens it: face type 0 of customer 18. */
    private static V2MoreWatchFaceActivity open() {
        // A plain host activity collects the intent that startActivity launches, so the list is
        // opened through its real entry point.
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        V2MoreWatchFaceActivity.startActivity(host, 10012, 0, 18);
        return Robolectric.buildActivity(V2MoreWatchFaceActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
    }

    private static List<String> binIds(V2MoreWatchFaceActivity activity) {
        List<String> ids = new ArrayList<>();
        for (FaceMoreDetailBean face : activity.adapter.getData()) ids.add(face.getBinId());
        return ids;
    }

    private static void pull(View view, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        // A down event then an up event at another height; 400 to 100 drags up for the next page,
        // 100 to 400 drags down to refresh.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    /** Taps the face and hands back the transfer screen that it opens. */
    private static V2BleFileDownLoadActivity choose(V2MoreWatchFaceActivity activity, int position) throws Exception {
        // Waits for page one, taps the row, then waits for the transfer screen to be requested,
        // which it builds from that intent.
        ServerAndWatch.await(() -> activity.adapter.getData().size() == 4);
        ServerAndWatch.tap(activity.findViewById(R.id.recycler_view), position);
        ServerAndWatch.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent transfer = shadowOf(activity).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(V2BleFileDownLoadActivity.class, transfer).setup().get();
    }

    @Test
    public void pagesOneAndTwoComeInOrderAndARefreshReplacesThem() throws Exception {
        V2MoreWatchFaceActivity activity = open();
        ServerAndWatch.await(() -> activity.adapter.getData().size() == 4);
        View refresh = activity.findViewById(R.id.refresh_layout);
        pull(refresh, 400, 100);
        // Page two adds two faces after page one's four, in order m105 and m106.
        ServerAndWatch.await(() -> activity.adapter.getData().size() == 6);
        assertEquals(List.of("m101", "m102", "m103", "m104", "m105", "m106"), binIds(activity));

        pull(refresh, 100, 400);
        // A refresh brings back only page one, replacing both pages.
        ServerAndWatch.await(() -> activity.adapter.getData().size() == 4);
        assertEquals(List.of("m101", "m102", "m103", "m104"), binIds(activity));
    }

    @Test
    public void aServerFailureShowsTheNoDataViewAndTheToast() throws Exception {
        WebServer.stop();
        V2MoreWatchFaceActivity activity = open();
        ServerAndWatch.await(() -> activity.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_data).getVisibility());
        // A failed load hides the data view, shows the no-data view and shows the network-error
        // toast.
        assertEquals(activity.getString(R.string.watch_face_more_net_error), ShadowToast.getTextOfLatestToast());
    }

    /** From the choice screen's footer to the chosen face shown there as its "more" face, marked as the watch's. */
    @Test
    public void choosingAFaceTransfersItAndTheChoiceScreenShowsItAsTheWatchsFace() throws Exception {
        V2ChoiceClockdialActivity choice = Robolectric.buildActivity(V2ChoiceClockdialActivity.class).setup().get();
        List<ChoiceWatchInfoShowBean> faces = choice.watchMarketAdapter.getData();
        ServerAndWatch.await(() -> faces.size() == 4);
        // The first child of the choice list's footer opens this list for a result.
        choice.watchMarketAdapter.getFooterLayout().getChildAt(0).performClick();
        Intent more = shadowOf(choice).getNextStartedActivityForResult().intent;
        V2MoreWatchFaceActivity activity = Robolectric.buildActivity(V2MoreWatchFaceActivity.class, more).setup().get();
        V2BleFileDownLoadActivity transfer = choose(activity, 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
        // Two fifths of m102.bin's 32 bytes taken.
        assertEquals(12 * 100 / 32, ((ProgressBar) transfer.findViewById(R.id.progress_bar)).getProgress());
        // One more second lets the transfer finish, after which it returns OK and the watch
        // reports bin id m102.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Activity.RESULT_OK, shadowOf(transfer).getResultCode());
        assertEquals("m102", App.getInstance().getK6DevManager().getWatchFace().getBinId());

        // Feeding the transfer's OK back makes the list finish with the face's preview path as its
        // result.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        String image = result.getStringExtra(V2MoreWatchFaceActivity.CHOICEMOREDEFAULT);
        assertTrue(image, image.endsWith("18/moredefault/m102.png") && new File(image).isFile());

        // The choice screen adds the chosen face as a fifth entry of type 2, marked, and unmarks
        // the first.
        shadowOf(choice).receiveResult(more, Activity.RESULT_OK, result);
        ServerAndWatch.await(() -> faces.size() == 5 && faces.get(4).isSelected());
        assertEquals(2, faces.get(4).getType());
        assertFalse(faces.get(0).isSelected());
    }

    @Test
    public void aDroppedWatchOrAMissingFileCancelsTheTransfer() throws Exception {
        V2MoreWatchFaceActivity activity = open();
        V2BleFileDownLoadActivity transfer = choose(activity, 0);
        // Dropping the watch mid-transfer makes the transfer screen finish with RESULT_CANCELED.
        K6BlueTools.disConnectDev();
        shadowOf(getMainLooper()).idle();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(transfer).getResultCode());
        assertTrue(transfer.isFinishing());

        // A cancelled transfer leaves the list open and shows the "not connected" toast.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.device_not_connected), ShadowToast.getTextOfLatestToast());

        K6BlueTools.reconectDevDirect();
        // A transfer for a file path that does not exist must cancel and leave the watch on face
        // 0.
        V2BleFileDownLoadActivity.startActivityForResult(activity, "{\"cmd\":3,\"index\":9,\"filePath\":\"/no/such.bin\"}", 1);
        V2BleFileDownLoadActivity missing = Robolectric.buildActivity(V2BleFileDownLoadActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(missing).getResultCode());
        assertEquals(0, App.getInstance().getK6DevManager().getWatchFace().getIndex());
    }
}
