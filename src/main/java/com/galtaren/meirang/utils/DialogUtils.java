/*
 * Keeps at most one loading dialog, tied to the activity that showed it, so showing a new one
 * first closes the old one.
 */
package com.galtaren.meirang.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 网络请求时的加载框
 */
public class DialogUtils {

    private static ProgressDialog dialog;
    private static Activity owner;

    /**
     * show 为 false 时不显示；context 不是还在显示的页面时也不显示
     */
    public static void showWithStatus(Context context, boolean show) {
        if (!show || !(context instanceof Activity) || isGone((Activity) context)) {
            return;
        }
        disMissDialog();
        owner = (Activity) context;
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void disMissDialog() {
        // Dismissing is skipped when the owning activity is finishing or destroyed; both
        // references are cleared either way, so the next show starts from nothing.
        if (dialog != null && dialog.isShowing() && !isGone(owner)) {
            dialog.dismiss();
        }
        dialog = null;
        owner = null;
    }

    private static boolean isGone(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }
}
