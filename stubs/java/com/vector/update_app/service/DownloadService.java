// Stand-in for UpdateApp (com.vector.update_app), which no registry serves: only the callback of
// a download (the download itself runs in UpdateAppManager).
package com.vector.update_app.service;

import java.io.File;

public class DownloadService {

    public interface DownloadCallback {
        void onStart();

        /** progress from 0 to 1 of total bytes. */
        void onProgress(float progress, long total);

        void setMax(long total);

        /** Answers true to have the file installed. */
        boolean onFinish(File file);

        void onError(String msg);

        boolean onInstallAppAndAppOnForeground(File file);
    }
}
