/*
 * Robolectric tests of LocationService. The first registers the raw resource ws as a 100 ms clip
 * for the shadow media player and starts the service. It expects a foreground notification and a
 * playing, looping player, and expects the service to be started again after it is destroyed. The
 * second expects MRManager.doWorkOnce to start the service on the first of two calls only.
 */
package cn.dradanor.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import cn.dradanor.utils.monitor_restore_processes_helper.MRManager;

import com.sw.digitec.R;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    @Test
    public void loopsTheClipAndStartsAgainWhenDestroyed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // MediaInfo(100, 0) registers the clip with a duration of 100 ms and a preparation delay
        // of 0 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.ws), new ShadowMediaPlayer.MediaInfo(100, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Collects every MediaPlayer created from now on, so the service's player can be fetched.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        MediaPlayer player = players.get(0);
        // Waits up to 100 times 20 ms, about two seconds, for playback to begin before asserting.
        for (int i = 0; i < 100 && !player.isPlaying(); i++) Thread.sleep(20);
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());

        service.destroy();
        // The shadow application records the start that destroy sent, and it must name
        // LocationService.
        Intent restart = shadowOf(app).getNextStartedService();
        assertEquals(LocationService.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void mrManagerStartsTheServiceOnce() {
        Application app = RuntimeEnvironment.getApplication();
        MRManager.getInstance().doWorkOnce();
        MRManager.getInstance().doWorkOnce();
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Null means the second call started nothing more.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
