/*
 * Downloads an APK through one shared instance and opens the system installer on it: installApk
 * starts the transfer, its callback drives the horizontal progress dialog, and install hands the
 * finished file over as a FileProvider content URI.
 */
package com.galtaren.meirang.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 下载安装包并交给系统安装
 */
public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    /**
     * 正在下载的地址；同一地址下载中时不再下载
     */
    private String downloading;

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    public void installApk(final Activity activity, final String url) {
        // Repeated taps on the same URL are ignored until the running download ends, since
        // downloading is cleared on both error and response.
        if (url.equals(downloading)) {
            return;
        }
        downloading = url;
        // External cache when available, otherwise internal cache; the file name is the text after
        // the last slash, so a URL ending in /app-2.apk saves as app-2.apk.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        new UpdateAppHttpUtil().download(url, dir.getAbsolutePath(), url.substring(url.lastIndexOf('/') + 1), new UpdateAppHttpUtil.FileCallback() {
            @Override
            public void onBefore() {
                HProgressDialogUtils.showHorizontalProgressDialog(activity, "下载进度", false);
            }

            @Override
            public void onProgress(float progress, long total) {
                // progress is handled as a fraction and scaled to the dialog's 0 to 100 range:
                // 0.456 becomes 46.
                HProgressDialogUtils.setProgress(Math.round(progress * 100));
            }

            @Override
            public void onError(String error) {
                downloading = null;
                HProgressDialogUtils.cancel();
                MyUtils.mToast(activity, "下载失败");
            }

            @Override
            public void onResponse(File file) {
                downloading = null;
                HProgressDialogUtils.cancel();
                install(activity, file);
            }
        });
    }

    /**
     * 打开系统安装界面
     */
    public static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must match the provider declared for the app; the read grant lets the
        // installer open the content URI, and NEW_TASK lets a non-activity context start it.
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", apk),
                "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
