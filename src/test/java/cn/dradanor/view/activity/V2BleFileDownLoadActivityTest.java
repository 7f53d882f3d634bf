package cn.dradanor.view.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ProgressBar;

import com.sw.digitec.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WATCH_FACE_INFO;
import cn.k6_wrist_android.App;
import cn.k6_wrist_android.data.blue.K6BlueTools;
import cn.k6_wrist_android.util.SharedPreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class V2BleFileDownLoadActivityTest {
    private static final String FACE = "{\"cmd\":3,\"index\":4,\"binId\":\"m101\",\"cmd3Id\":101}";

    @Before
    public void connectWatch() {
        SharedPreferenceUtils.getInstance().setBlueAddress("00:11:22:33:44:55");
        K6BlueTools.reconectDevDirect();
        shadowOf(getMainLooper()).idle();
    }

    private static V2BleFileDownLoadActivity send() {
        Activity host = Robolectric.setupActivity(Activity.class);
        V2BleFileDownLoadActivity.startActivityForResult(host, FACE, 1001);
        return Robolectric.buildActivity(V2BleFileDownLoadActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
    }

    @Test
    public void theWatchReportsProgressKeepsTheFaceAndTheScreenReturnsOkAt100() {
        V2BleFileDownLoadActivity screen = send();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(40, ((ProgressBar) screen.findViewById(R.id.progress_bar)).getProgress());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        K6_DATA_TYPE_WATCH_FACE_INFO face = App.getInstance().getK6DevManager().getWatchFace();
        assertEquals(4, face.getIndex());
        assertEquals(101, face.getCmd3Id());
        assertEquals("m101", face.getBinId());
    }

    @Test
    public void aDroppedWatchCancelsTheTransfer() {
        V2BleFileDownLoadActivity screen = send();
        K6BlueTools.disConnectDev();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertEquals(0, App.getInstance().getK6DevManager().getWatchFace().getCmd3Id());
    }
}
