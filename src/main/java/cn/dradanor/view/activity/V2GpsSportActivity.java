package cn.dradanor.view.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The sport-recording screen: a plain screen here. */
public class V2GpsSportActivity extends AppCompatActivity {
}
