/*
 * Serves the update library's download request through xUtils. The file is saved at path/fileName,
 * and xUtils events are relayed to the library's FileCallback: start becomes onBefore, loading
 * becomes onProgress with a fraction, success becomes onResponse, and failure becomes onError.
 * Waiting, cancel and finish are ignored.
 */
package com.galtaren.meirang.utils;

import com.vector.update_app.HttpManager;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;

/**
 * 版本更新的下载，经 xUtils
 */
public class UpdateAppHttpUtil implements HttpManager {

    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        RequestParams params = new RequestParams(url);
        params.setSaveFilePath(new File(path, fileName).getAbsolutePath());
        // With both options off, xUtils neither renames the file nor resumes from a partial one,
        // so the file is saved at exactly path/fileName.
        params.setAutoRename(false);
        params.setAutoResume(false);
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
                callback.onBefore();
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // Skips reports whose total is unknown or zero, which would divide by zero. For
                // example, 512 of 2048 bytes reports 0.25.
                if (total > 0) {
                    callback.onProgress((float) current / total, total);
                }
            }

            @Override
            public void onSuccess(File result) {
                callback.onResponse(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callback.onError(String.valueOf(ex.getMessage()));
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
