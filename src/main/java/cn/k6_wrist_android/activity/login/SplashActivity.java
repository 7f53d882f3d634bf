/*
 * Launcher activity that opens the main screen at once.
 */
package cn.k6_wrist_android.activity.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.dradanor.view.activity.V2MainActivity;

/** The launcher: opens the main screen. */
public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, V2MainActivity.class));
        // Finishing keeps the launcher out of the back stack, so back leaves the app from the main
        // screen.
        finish();
    }
}
