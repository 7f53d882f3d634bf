/*
 * Times a sport session for the type passed in SPORT_TYPE and sums the distance covered. onCreate
 * shows the type and starts a one-second tick that redraws the elapsed time. It starts location
 * updates only if fine location is granted. Each fix then reaches onMyLocationChange, which adds
 * the leg since the previous fix to distance and redraws it. onDestroy stops both the tick and the
 * location client, so the recording lasts as long as the screen.
 */
package cn.dradanor.view.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.dradanor.entity.SportType;
import com.sw.digitec.R;
import com.yuedong.v2.gps.map.MapFactory;
import com.yuedong.v2.gps.map.loc.ILocationClient;

/**
 * Records a sport of the type in SPORT_TYPE: the time since the start and the distance summed from
 * the phone's location fixes (while location is allowed), until Stop closes the screen.
 */
public class V2GpsSportActivity extends AppCompatActivity implements ILocationClient.MyLocationChangeListener {
    public static final String SPORT_TYPE = "SPORT_TYPE";
    /**
     * Bound to the main looper, so the tick runs on the UI thread and may touch the views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ILocationClient locationClient;
    private TextView tvTime;
    private TextView tvDistance;
    /**
     * Taken from elapsedRealtime, which keeps counting through wall-clock changes, so the shown
     * time cannot jump.
     */
    private long startTime;
    /**
     * Null until the first fix arrives; that first fix only sets it and adds no distance.
     */
    private Location lastLocation;
    /**
     * Running total in metres, as summed from distanceTo.
     */
    private float distance;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Whole seconds since the start; for example 75 s shows as 01:15.
            tvTime.setText(DateUtils.formatElapsedTime((SystemClock.elapsedRealtime() - startTime) / 1000));
            // Reposts itself, so it keeps running until onDestroy removes it.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_activity_gps_sport);
        SportType sportType = (SportType) getIntent().getSerializableExtra(SPORT_TYPE);
        TextView tvType = findViewById(R.id.tv_sport_type);
        tvType.setText(sportType.getName());
        tvType.setCompoundDrawablesWithIntrinsicBounds(0, sportType.getBlackIconRes(), 0, 0);
        tvTime = findViewById(R.id.tv_time);
        tvDistance = findViewById(R.id.tv_distance);
        findViewById(R.id.btn_stop).setOnClickListener(v -> finish());
        showDistance();
        startTime = SystemClock.elapsedRealtime();
        // Run once directly so the time shows 00:00 at once rather than after a second.
        tick.run();
        locationClient = MapFactory.createLocationClient(this, this);
        // Without the permission no fix arrives and the distance stays 0.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationClient.startLocation();
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
        // Adds the straight-line metres from the previous fix; a fix 120 m from the last one
        // raises distance by 120.
        if (lastLocation != null) distance += lastLocation.distanceTo(location);
        lastLocation = location;
        showDistance();
    }

    private void showDistance() {
        // Shown in kilometres: 1530 m is passed as 1.53 to the string's format.
        tvDistance.setText(getString(R.string.sport_distance, distance / 1000));
    }

    /** The recording ends with the screen. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending tick so it stops reposting once the screen is gone.
        handler.removeCallbacks(tick);
        locationClient.stopLocation();
    }
}
