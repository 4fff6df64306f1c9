/*
 * Shows server images through MyImageLoaderProxy in plain, circular and rounded forms, each with
 * the same loading drawable as placeholder.
 */
package com.galtaren.meirang.utils;

import android.widget.ImageView;

import com.galtaren.meirang.R;
import com.galtaren.meirang.api.proxy.MyImageLoaderProxy;

/**
 * 显示服务器上的图片，path 为相对 BaseApi.IMAGE_URL 的路径
 */
public class ImageUtils {

    public static void displayImage(String path, ImageView imageView) {
        MyImageLoaderProxy.getInstance().displayImage(path, imageView, R.mipmap.ic_image_loading);
    }

    public static void displayCircleImage(String path, ImageView imageView) {
        MyImageLoaderProxy.getInstance().displayCircleImage(path, imageView, R.mipmap.ic_image_loading);
    }

    public static void displayRoundedImage(String path, ImageView imageView) {
        // Paths here are server-relative, unlike MyImageLoader, which passes complete URLs.
        MyImageLoaderProxy.getInstance().displayRoundedImage(path, imageView, R.mipmap.ic_image_loading);
    }
}
