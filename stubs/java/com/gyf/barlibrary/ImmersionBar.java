package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

/** Stand-in for ImmersionBar (not served here): colours the status bar like the title bar. */
public class ImmersionBar {
    private final Activity activity;
    private View titleBar;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar titleBar(View view) {
        titleBar = view;
        return this;
    }

    /**
     * ImmersionBar makes the status bar transparent; this copies only a solid title-bar colour.
     */
    public void init() {
        if (titleBar != null && titleBar.getBackground() instanceof ColorDrawable) {
            activity.getWindow().setStatusBarColor(((ColorDrawable) titleBar.getBackground()).getColor());
        }
    }
}
