/*
 * Keeps a background service running by looping a bundled audio clip, running in the foreground on
 * API 26 and later, and starting itself again each time it is destroyed. onCreate builds the
 * looping player and, from API 26, posts notification 201 on a low-importance channel.
 * onStartCommand starts playback on a new thread and returns START_STICKY so the system recreates
 * the service after killing it. onDestroy cancels notification 201, stops and releases the player,
 * then issues a fresh start intent. A separate helper can post a delayed task that turns the
 * screen on through a short wake lock.
 */
package cn.dradanor.live;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import cn.k6_wrist_android.App;

import com.sw.digitec.R;

public class LocationService extends Service {
    private static final String TAG      = "LocationService";
    private static final String POWERMANAGER_BRIGHT = "PowerManager_BRIGHT";

    private MediaPlayer mMediaPlayer;

    /**
     * Static, so the flag is shared by every instance in the process; it stays true from posting
     * the delayed task until that task has run, so repeated calls within that window post only one
     * wake-up.
     */
    private static boolean mWakePending = false;

    /**
     * Created without a Looper argument, so it binds to the looper of the thread that constructs
     * the service, which for a Service is the main thread; the delayed wake-up runs there.
     */
    private Handler mTimeHandler = new Handler();

    private void scheduleWakeUp() {
        if (!mWakePending) {
            mWakePending = true;
            // The task fires after 10 * 60000 ms, that is 600000 ms or ten minutes, calls wakeUp
            // and only then clears the flag so a later call can schedule again.
            mTimeHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    wakeUp();
                    mWakePending = false;
                }
            }, 10 * 60000);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN) // API 16
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Playback only starts if onCreate built a player, and it runs on a separate thread rather
        // than the caller's.
        if (mMediaPlayer != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    startPlayMusic();
                }
            }).start();
        }
        // START_STICKY asks the system to recreate the service after killing it and call
        // onStartCommand again, possibly with a null intent, which this method never reads.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化一个MP3
        mMediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.ws);
        // 设置为循环播放
        mMediaPlayer.setLooping(true);
        // From API 26 the restart in onDestroy is a foreground start, which must post notification 201.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the TAG string, the same id passed to the Notification.Builder
            // below; creating a channel that already exists adds no second channel.
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(TAG, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            // Id 201 is the same one onDestroy cancels.
            startForeground(201, new Notification.Builder(this, TAG).setSmallIcon(R.drawable.device_watch).build());
        }
    }

    private void startPlayMusic() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    /**
     * After release the field still points at the freed player, so nothing in this instance may
     * use it afterwards.
     */
    private void stopPlayMusic() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only driven through start
        // intents.
        return null;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.i(TAG, "service onDestroy");
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Removes the notification posted with the same id in onCreate before the restart below
        // posts it anew.
        manager.cancel(201);

        // 销毁时停止播放
        stopPlayMusic();

        // 被销毁后重新启动服务
        Intent oneAct = new Intent(getApplicationContext(), LocationService.class);
        // From API 26 a background start must go through startForegroundService, and the new
        // instance answers it with startForeground in its onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(oneAct);
        } else {
            startService(oneAct);
        }
    }

    /**
     * 唤醒屏幕工作
     */
    @SuppressLint("InvalidWakeLockTag")
    private void wakeUp() {
        // Any exception from the power service is swallowed, so a failed wake-up leaves the screen
        // as it was and nothing reaches the handler.
        try {
            //获取电源管理器对象
            PowerManager pm = (PowerManager) App.getInstance().getSystemService(Context.POWER_SERVICE);
            // The wake lock is only taken when the screen is reported off.
            boolean screenOn = pm.isScreenOn();
            if (!screenOn) {
                @SuppressLint("InvalidWakeLockTag") PowerManager.WakeLock wl = pm.newWakeLock
                        (PowerManager.ACQUIRE_CAUSES_WAKEUP |
                                PowerManager.SCREEN_BRIGHT_WAKE_LOCK, POWERMANAGER_BRIGHT);
                // ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire time; the lock is released
                // straight away, so the 10000 ms timeout only caps it and the screen then follows
                // its normal timeout.
                wl.acquire(10000); //点亮屏幕
                wl.release(); //任务结束后释放
            }
        }catch (Exception e) {
        }
    }
}
