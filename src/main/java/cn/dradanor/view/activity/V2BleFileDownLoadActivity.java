/*
 * Runs one file transfer to the watch and reports how it ended. Callers start the page through the
 * static helper, passing the transfer JSON. onCreate registers the page as a data listener before
 * starting the transfer, so no progress message is missed, and onDestroy unregisters it. Progress
 * messages update the bar and the text; at 100 the page finishes with RESULT_OK, and a disconnect
 * finishes it with RESULT_CANCELED.
 */
package cn.dradanor.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.K6DevManager;

import cn.k6_wrist_android.App;
import cn.k6_wrist_android.K6BlueHandler;
import cn.k6_wrist_android.data.blue.K6BlueTools;

import com.sw.digitec.R;

/**
 * Sends the file that the JSON names to the watch and shows the watch's progress. The caller gets
 * RESULT_OK at 100, or RESULT_CANCELED when the watch drops.
 */
public class V2BleFileDownLoadActivity extends AppCompatActivity implements K6BlueHandler.ReceiveBlueDataListener {
    private static final String OTA_JSON = "OTA_JSON";
    private ProgressBar progressBar;
    private TextView tvProgress;

    public static void startActivityForResult(Activity activity, String otaJson, int requestCode) {
        Intent intent = new Intent(activity, V2BleFileDownLoadActivity.class);
        intent.putExtra(OTA_JSON, otaJson);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_activity_ble_file_download);
        setTitle(R.string.file_download_title);
        progressBar = findViewById(R.id.progress_bar);
        tvProgress = findViewById(R.id.tv_progress);
        App.getInstance().addBlueListen(this);
        K6BlueTools.startFileDownload(getIntent().getStringExtra(OTA_JSON));
    }

    @Override
    public void OnDataReceived(Message msg) {
        if (msg.what == K6DevManager.FILE_DOWNLOAD_PROGRESS) {
            progressBar.setProgress(msg.arg1);
            tvProgress.setText(getString(R.string.file_download_progress, msg.arg1));
            // Only exactly 100 ends the page; a message with 99, for example, only redraws the
            // progress.
            if (msg.arg1 == 100) {
                setResult(RESULT_OK);
                finish();
            }
        } else if (msg.what == -362897480 && msg.arg1 == K6DevManager.STATE_DISCONNECTED) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering removes this finished page from the app-wide listener list, so later data
        // no longer reaches it.
        App.getInstance().removeBlueListen(this);
    }
}
