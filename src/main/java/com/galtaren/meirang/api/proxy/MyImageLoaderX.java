/*
 * Implements MyImageLoader on the xUtils image manager. Every method binds the view to an address
 * with display options that ImageTools builds from deId, picking a plain, rounded or circular
 * shape. It adds no prefix itself, so displayImage and displayCompleteUrl behave the same.
 * MyImageLoaderProxy prepends the base URL before calling the relative-path variants.
 */
package com.galtaren.meirang.api.proxy;

import android.content.Context;
import android.widget.ImageView;

import com.galtaren.meirang.api.myinterface.MyImageLoader;
import com.galtaren.meirang.utils.ImageTools;

import java.io.File;

import org.xutils.x;

public class MyImageLoaderX implements MyImageLoader {
	private Context context;

	@Override
	public void displayImage(String url, ImageView imageView, int deId) {
		// Uses non-circular options, like displayCompleteUrl; url must already be absolute when it
		// arrives here.
		x.image().bind(imageView, url, ImageTools.getNotCircularOptions(deId));
	}

	@Override
	public void displayRoundedImage(String url, ImageView imageView, int deId) {
		x.image().bind(imageView, url, ImageTools.getRoundedOptions(deId));
	}

	@Override
	public void displayCircleImage(String url, ImageView imageView, int deId) {
		x.image().bind(imageView, url, ImageTools.getCircularOptions(deId));
	}

	@Override
	public void displayCompleteUrl(String url, ImageView imageView, int deId) {
		x.image().bind(imageView, url, ImageTools.getNotCircularOptions(deId));
	}

	@Override
	public void displayRoundedCompleteUrl(String url, ImageView imageView,
			int deId) {
		x.image().bind(imageView, url, ImageTools.getRoundedOptions(deId));
	}

	@Override
	public void displayCircleCompleteUrl(String url, ImageView imageView,
			int deId) {
		x.image().bind(imageView, url, ImageTools.getCircularOptions(deId));
	}

	@Override
	public void displayFileImage(String path, ImageView imageView, int deId) {
		// Local paths become file URIs, so "/sdcard/a.png" becomes "file:/sdcard/a.png" and xUtils
		// loads it from disk.
		x.image().bind(imageView, new File(path).toURI().toString(), ImageTools.getNotCircularOptions(deId));
	}

	@Override
	public void displayRoundedFileImage(String path, ImageView imageView,
			int deId) {
		x.image().bind(imageView, new File(path).toURI().toString(), ImageTools.getRoundedOptions(deId));
	}

	@Override
	public void displayCircleFileImage(String path, ImageView imageView,
			int deId) {
		x.image().bind(imageView, new File(path).toURI().toString(), ImageTools.getCircularOptions(deId));
	}
}
