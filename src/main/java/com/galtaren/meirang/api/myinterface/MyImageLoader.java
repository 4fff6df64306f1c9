/*
 * Declares nine image-loading calls for an implementation to supply. They pair three kinds of
 * source string (path, complete URL, file path) with three shapes (plain, rounded, circle), and
 * each call takes the target ImageView and a drawable id.
 */
package com.galtaren.meirang.api.myinterface;

import android.widget.ImageView;

/**
 * 加载图片的接口，deId 为加载中和加载失败时显示的图片
 */
public interface MyImageLoader {

    void displayImage(String path, ImageView imageView, int deId);

    void displayRoundedImage(String path, ImageView imageView, int deId);

    void displayCircleImage(String path, ImageView imageView, int deId);

    void displayCompleteUrl(String url, ImageView imageView, int deId);

    void displayRoundedCompleteUrl(String url, ImageView imageView, int deId);

    void displayCircleCompleteUrl(String url, ImageView imageView, int deId);

    void displayFileImage(String path, ImageView imageView, int deId);

    void displayRoundedFileImage(String path, ImageView imageView, int deId);

    void displayCircleFileImage(String path, ImageView imageView, int deId);
}
