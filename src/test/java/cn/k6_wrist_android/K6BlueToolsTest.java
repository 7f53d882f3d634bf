package cn.k6_wrist_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WATCH_FACE_INFO;
import cn.k6_wrist_android.data.blue.K6BlueTools;
import cn.k6_wrist_android.util.SharedPreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class K6BlueToolsTest {

    @Test
    public void commandsReachTheWatchAndRepliesReachRegisteredListenersOnTheMainLooper() {
        List<Integer> heard = new ArrayList<>();
        List<Integer> removedHeard = new ArrayList<>();
        K6BlueHandler.ReceiveBlueDataListener listener = msg -> {
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            heard.add(msg.what);
            if (msg.what == 1843568253) {
                assertEquals(3, ((K6_DATA_TYPE_WATCH_FACE_INFO) msg.getData().getSerializable("data")).getIndex());
            }
        };
        K6BlueHandler.ReceiveBlueDataListener removed = msg -> removedHeard.add(msg.what);
        App.getInstance().addBlueListen(listener);
        App.getInstance().addBlueListen(removed);
        App.getInstance().removeBlueListen(removed);

        SharedPreferenceUtils.getInstance().setBlueAddress("00:11:22:33:44:55");
        K6BlueTools.reconectDevDirect();
        assertTrue(K6BlueTools.isConnectOk());
        K6BlueTools.send_k6_data_type_watch_face_sync(3);
        K6BlueTools.request_data_type_watch_face_info();
        assertTrue(heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(heard.contains(-362897480));
        assertTrue(heard.contains(1843568253));
        assertEquals(80, SharedPreferenceUtils.getInstance().getDeviceBattery());
        assertTrue(removedHeard.isEmpty());

        K6BlueTools.disConnectDev();
        assertFalse(K6BlueTools.isConnectOk());
    }
}
