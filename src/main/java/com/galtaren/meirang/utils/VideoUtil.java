/*
 * Lists the device's videos from the media store, newest first by date added, as VideoInfo objects
 * built from file path, display name and duration.
 */
package com.galtaren.meirang.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.galtaren.meirang.bean.VideoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 本机视频
 */
public class VideoUtil {

    /**
     * 媒体库里的全部视频，新的在前；耗时，在子线程调用
     */
    public static List<VideoInfo> getAllVideo(Context context) {
        List<VideoInfo> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION},
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        // A null cursor gives an empty list, so this method returns a list on every path.
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            // Column indexes 0, 1 and 2 follow the projection order: path, display name, duration.
            list.add(new VideoInfo(cursor.getString(0), cursor.getString(1), cursor.getLong(2)));
        }
        cursor.close();
        return list;
    }
}
