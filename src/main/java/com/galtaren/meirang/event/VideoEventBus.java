package com.galtaren.meirang.event;

import com.galtaren.meirang.bean.VideoInfo;

/**
 * A video was picked (VideoAdapter): PublishVideoActivity uploads it.
 */
public class VideoEventBus {
    private VideoInfo videoInfo;

    public VideoEventBus(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }
}
