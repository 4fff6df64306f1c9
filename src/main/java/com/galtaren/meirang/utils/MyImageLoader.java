/*
 * Lets the banner library load its slides through MyImageLoaderProxy, treating each path as a
 * complete URL rather than a server-relative one.
 */
package com.galtaren.meirang.utils;

import android.content.Context;
import android.widget.ImageView;

import com.galtaren.meirang.R;
import com.galtaren.meirang.api.proxy.MyImageLoaderProxy;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载，path 为完整地址
 */
public class MyImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // A path that is not a String fails at this cast.
        MyImageLoaderProxy.getInstance().displayCompleteUrl((String) path, imageView, R.mipmap.ic_image_loading);
    }
}
