package cn.k6_wrist_android;

import android.app.Application;

/** The application. */
public class App extends Application {
}
