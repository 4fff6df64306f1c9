/*
 * Holds the image and server base addresses; the upload address and getOuterAbsoluteUrl both
 * append to base_url.
 */
package com.galtaren.meirang.api;

public class BaseApi {
    public static String IMAGE_URL = "http://images.example/img/";
    public static String base_url = "http://203.0.113.10:10089/";
    /**
     * Evaluated once at class load, so later changes to base_url do not reach this value.
     */
    public static final String Load_IMAGE_URL = base_url + "upload/batch_multipart_file";

    public static String getOuterAbsoluteUrl(String path) {
        return base_url + path;
    }
}
