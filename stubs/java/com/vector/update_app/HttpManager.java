// Stand-in for UpdateApp (com.vector.update_app), which no registry serves: the app's download
// client, handed in on the UpdateAppBean.
package com.vector.update_app;

import java.io.File;

public interface HttpManager {

    /** Downloads url into path/fileName, reporting through callback. */
    void download(String url, String path, String fileName, FileCallback callback);

    interface FileCallback {
        /** progress from 0 to 1 of total bytes. */
        void onProgress(float progress, long total);

        void onError(String error);

        void onResponse(File file);

        void onBefore();
    }
}
