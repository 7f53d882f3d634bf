package cn.dradanor;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.function.BooleanSupplier;

import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;
import cn.k6_wrist_android.App;
import cn.k6_wrist_android.data.blue.K6BlueTools;
import cn.k6_wrist_android.util.SharedPreferenceUtils;
import webserver.WebServer;

/** The watch-face tests' world: the server stand-in and a connected watch of customer 18. */
public class ServerAndWatch {
    /** Glide is dropped first: it would keep an earlier test's app. */
    public static void start() throws Exception {
        Glide.tearDown();
        WebServer.start();
        SharedPreferenceUtils.saveObject(App.getInstance(), "SOFT_WARE_DEVINFO", new K6_DevInfoStruct(18, "1.0.0"));
        SharedPreferenceUtils.getInstance().setBlueAddress("00:11:22:33:44:55");
        K6BlueTools.reconectDevDirect();
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the main looper until done holds; network answers come from other threads. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; ; Thread.sleep(20)) {
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
        }
    }

    public static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }
}
