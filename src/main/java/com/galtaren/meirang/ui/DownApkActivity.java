/*
 * Receives an APK location in the "url" intent extra and asks for storage permissions as the view
 * is set up. Once the combined request is granted, it hands the activity and location to
 * DownloadUtil's installApk. A denial marked "never ask again" finishes the activity, while a
 * plain denial leaves it open and does nothing further.
 */
package com.galtaren.meirang.ui;

import android.Manifest;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.utils.DownloadUtil;

public class DownApkActivity extends BaseActivity {
    String url;

    @Override
    public void initView() {
        // Read before the permission request, because the grant callback uses it. It is null when
        // the caller put no "url" extra.
        url = getIntent().getStringExtra("url");

        requestPermissions();

    }

    private void requestPermissions() {
        // requestEachCombined emits one merged result for all listed permissions, so granted is
        // true only when every one of them is granted.
        new RxPermissions(this)
                .requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)

                .subscribe(permission -> {
                    if (permission.granted) {
                        DownloadUtil.get().installApk(DownApkActivity.this,url);
                    } else if (!permission.shouldShowRequestPermissionRationale) {
                        // Denied with "never ask again"
                        finish();

                    }
                });
    }

    @Override
    public void initData() {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_down_apk;
    }

}
