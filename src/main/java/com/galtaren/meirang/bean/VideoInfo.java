package com.galtaren.meirang.bean;

/**
 * A video on the device (VideoUtil.getAllVideo): its file path, name and length in ms.
 */
public class VideoInfo {

    private String path;
    private String name;
    private long duration;

    public VideoInfo(String path, String name, long duration) {
        this.path = path;
        this.name = name;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getDuration() {
        return duration;
    }
}
