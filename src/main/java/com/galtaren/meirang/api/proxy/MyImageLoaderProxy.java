/*
 * Singleton facade that forwards each MyImageLoader call to one MyImageLoaderX. Relative image
 * paths get BaseApi.IMAGE_URL prepended first, while complete URLs and local file paths pass
 * through unchanged.
 */
package com.galtaren.meirang.api.proxy;

import android.widget.ImageView;

import com.galtaren.meirang.api.BaseApi;
import com.galtaren.meirang.api.myinterface.MyImageLoader;

/**
 * 实现加载图片的代理类
 *
 */
public class MyImageLoaderProxy implements MyImageLoader {

	/**
	 * The only delegate; changing this initializer changes the loader used by every caller of
	 * getInstance.
	 */
	private MyImageLoader imageLoader = new MyImageLoaderX();
	private static MyImageLoaderProxy imageLoaderProxy;

	public static  MyImageLoaderProxy getInstance() {
		// Created on the first call; later calls return the same instance.
		if (imageLoaderProxy == null)
			imageLoaderProxy = new MyImageLoaderProxy();
		return imageLoaderProxy;
	}

	public void displayImage(String path, ImageView imageView, int deId) {
		// Plain concatenation, so "a/b.png" becomes IMAGE_URL followed by "a/b.png". A leading
		// slash in path would give a double slash when IMAGE_URL ends with one.
		String url = BaseApi.IMAGE_URL + path;
		imageLoader.displayImage(url, imageView, deId);
	}

	public void displayRoundedImage(String path, ImageView imageView, int deId) {
		String url = BaseApi.IMAGE_URL + path;
		imageLoader.displayRoundedImage(url, imageView, deId);
	}

	public void displayCircleImage(String path, ImageView imageView, int deId) {
		String url = BaseApi.IMAGE_URL + path;
		imageLoader.displayCircleImage(url, imageView, deId);
	}

	public void displayCompleteUrl(String url, ImageView imageView, int deId) {
		imageLoader.displayCompleteUrl(url, imageView, deId);
	}

	public void displayRoundedCompleteUrl(String url, ImageView imageView,
			int deId) {
		imageLoader.displayRoundedCompleteUrl(url, imageView, deId);
	}

	public void displayCircleCompleteUrl(String url, ImageView imageView,
			int deId) {
		imageLoader.displayCircleCompleteUrl(url, imageView, deId);
	}

	public void displayFileImage(String path, ImageView imageView, int deId) {
		imageLoader.displayFileImage(path, imageView, deId);
	}

	public void displayRoundedFileImage(String path, ImageView imageView,
			int deId) {
		imageLoader.displayRoundedFileImage(path, imageView, deId);

	}

	public void displayCircleFileImage(String path, ImageView imageView,
			int deId) {
		imageLoader.displayCircleFileImage(path, imageView, deId);
		
	}

}
