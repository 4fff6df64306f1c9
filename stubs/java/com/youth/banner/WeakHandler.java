// Stand-in for Banner 1.x's WeakHandler (com.youth.banner), which no registry serves: a main-thread
// Handler that holds its callback weakly, so a pending message keeps no finished screen alive.
package com.youth.banner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler {
    private final Handler handler;

    public WeakHandler(Handler.Callback callback) {
        final WeakReference<Handler.Callback> ref = new WeakReference<>(callback);
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Handler.Callback target = ref.get();
                if (target != null) {
                    target.handleMessage(msg);
                }
            }
        };
    }

    public boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    public void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
    }
}
