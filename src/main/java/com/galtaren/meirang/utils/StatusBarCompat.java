/*
 * Paints an activity's status bar in the app's primary colour. Below Lollipop, where the window
 * has no status bar colour setter, it does nothing.
 */
package com.galtaren.meirang.utils;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.galtaren.meirang.R;

/**
 * 状态栏使用主题色
 */
public class StatusBarCompat {

    public static void compat(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        }
    }
}
