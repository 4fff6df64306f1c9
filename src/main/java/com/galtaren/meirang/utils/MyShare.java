/*
 * Fills a one-key share panel with a fixed title and text, the given URL and one image, then shows
 * it.
 */
package com.galtaren.meirang.utils;

import android.app.Activity;

import com.galtaren.meirang.api.BaseApi;

import java.io.File;

import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * 一键分享：image 为本地图片文件或服务器图片的相对路径，url 为分享的注册页地址
 */
public class MyShare {

    public static void share(Activity activity, String image, String url) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle("美让");
        oks.setTitleUrl(url);
        oks.setText("新鲜水果，一起来美让");
        // An existing local file is shared by its path; anything else is taken as a relative
        // server path and prefixed with IMAGE_URL.
        if (image != null && new File(image).isFile()) {
            oks.setImagePath(image);
        } else {
            oks.setImageUrl(BaseApi.IMAGE_URL + image);
        }
        oks.setUrl(url);
        oks.show(activity);
    }
}
