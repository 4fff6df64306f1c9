/*
 * Wraps image display and uploading. Server paths go through MyImageLoaderProxy with the loading
 * drawable as placeholder, full URLs and local video frames go through Glide, and the option
 * builders return xUtils ImageOptions that share one loading and failure drawable and center crop.
 * Uploads are run by Upload, which sends the files one at a time through HttpCent, gathers the
 * returned file names and answers the caller's DataCallBack once, with the caller's request code.
 */
package com.galtaren.meirang.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.galtaren.meirang.R;
import com.galtaren.meirang.api.HttpCent;
import com.galtaren.meirang.api.myinterface.DataCallBack;
import com.galtaren.meirang.api.proxy.MyImageLoaderProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xutils.image.ImageOptions;

/**
 * 图片显示与上传
 */
public class ImageTools {

    /**
     * 显示服务器上的图片，path 为相对 BaseApi.IMAGE_URL 的路径
     */
    public static void displayImage(String path, ImageView imageView) {
        displayImage(path, imageView, R.mipmap.ic_image_loading);
    }

    public static void displayImage(String path, ImageView imageView, int deId) {
        MyImageLoaderProxy.getInstance().displayImage(path, imageView, deId);
    }

    public static void displayCircleImage(String path, ImageView imageView) {
        MyImageLoaderProxy.getInstance().displayCircleImage(path, imageView, R.mipmap.ic_image_loading);
    }

    /**
     * 视频封面，url 为完整地址
     */
    public static void thumbImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.mipmap.ic_image_loading).centerCrop().into(imageView);
    }

    /**
     * 本地视频的一帧画面
     */
    public static void thumbImage1(Context context, String videoPath, BitmapImageViewTarget target) {
        Glide.with(context).load(Uri.fromFile(new File(videoPath))).asBitmap().into(target);
    }

    public static ImageOptions getNotCircularOptions(int deId) {
        return builder(deId).build();
    }

    public static ImageOptions getRoundedOptions(int deId) {
        // 5 dp converted with the system density: at density 3.0 the radius is 15 px.
        return builder(deId).setRadius((int) (5 * Resources.getSystem().getDisplayMetrics().density)).build();
    }

    public static ImageOptions getCircularOptions(int deId) {
        return builder(deId).setCircular(true).build();
    }

    private static ImageOptions.Builder builder(int deId) {
        return new ImageOptions.Builder()
                .setLoadingDrawableId(deId)
                .setFailureDrawableId(deId)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * 依次上传多张图片，全部完成后 dataBack 返回服务器上的文件名列表（List&lt;String&gt;）
     */
    public static void loadImages(Activity activity, ArrayList<String> paths, DataCallBack callBack, int reqCode) {
        // Each call builds its own Upload, which holds the whole progress of the chain, so several
        // chains can run side by side.
        new Upload(activity, paths, callBack, reqCode, false).next();
    }

    /**
     * 上传一张图片，dataBack 返回服务器上的文件名（String）
     */
    public static void loadsImage(Activity activity, String path, DataCallBack callBack, int reqCode) {
        new Upload(activity, Collections.singletonList(path), callBack, reqCode, true).next();
    }

    /**
     * 上传一个视频，dataBack 返回服务器上的文件名（String）
     */
    public static void loadVideo(Activity activity, String path, DataCallBack callBack, int reqCode) {
        new Upload(activity, Collections.singletonList(path), callBack, reqCode, true).next();
    }

    /**
     * 经 HttpCent.upLoadImage 一个一个上传；服务器的 data 为文件名数组（或一个文件名）
     */
    private static class Upload implements DataCallBack {
        private final Activity activity;
        private final List<String> paths;
        private final DataCallBack callBack;
        private final int reqCode;
        private final boolean single;
        private final List<String> names = new ArrayList<>();
        private int sent;
        /**
         * Requests started and not yet finished; next raises it and finishBack lowers it, and the
         * caller's finishBack fires only when it reaches zero.
         */
        private int running;

        Upload(Activity activity, List<String> paths, DataCallBack callBack, int reqCode, boolean single) {
            this.activity = activity;
            this.paths = paths;
            this.callBack = callBack;
            this.reqCode = reqCode;
            this.single = single;
        }

        void next() {
            running++;
            // Post-increment sends the current path and then advances: with three paths sent
            // becomes 1, 2 and 3 across the calls, and after the third answer sent equals the size
            // and the names are delivered.
            HttpCent.getInstance(activity).upLoadImage(paths.get(sent++), this, reqCode);
        }

        @Override
        public void dataBack(Object data, int requestCode) {
            String s = String.valueOf(data).trim();
            // The server may answer with a JSON array or a single name: ["a.jpg","b.jpg"] adds two
            // names and a.jpg adds one; surrounding spaces are trimmed first.
            names.addAll(s.startsWith("[") ? JSON.parseArray(s, String.class) : Collections.singletonList(s));
            if (sent < paths.size()) {
                // The next upload starts inside this answer, before this request's finishBack,
                // which keeps running above zero between uploads when HttpCent calls dataBack
                // before finishBack.
                next();
            } else if (single) {
                callBack.dataBack(names.get(0), reqCode);
            } else {
                callBack.dataBack(names, reqCode);
            }
        }

        @Override
        public void errorBack(String msg, int requestCode) {
            // The error is passed on with the caller's request code, and no further paths are
            // sent.
            callBack.errorBack(msg, reqCode);
        }

        @Override
        public void finishBack() {
            // 下一张已经开始上传时不结束
            if (--running == 0) {
                callBack.finishBack();
            }
        }

        @Override
        public void solve(String msg) {
            callBack.solve(msg);
        }
    }
}
