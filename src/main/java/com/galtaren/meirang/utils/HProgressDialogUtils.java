/*
 * Holds one horizontal progress dialog on a 0 to 100 scale: show replaces any earlier dialog,
 * setProgress updates it and cancel closes it.
 */
package com.galtaren.meirang.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 横向进度条对话框（下载进度），同时只有一个
 */
public class HProgressDialogUtils {
    private static ProgressDialog dialog;

    public static void showHorizontalProgressDialog(Context context, String title, boolean cancelable) {
        cancel();
        dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setTitle(title);
        dialog.setMax(100);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 进度 0 到 100
     */
    public static void setProgress(int progress) {
        // Updates that arrive before show or after cancel are ignored.
        if (dialog != null) {
            dialog.setProgress(progress);
        }
    }

    public static void cancel() {
        // With no dialog this does nothing, so calling it twice is harmless.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
