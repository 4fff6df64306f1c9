/*
 * Hands each GET or POST to the shared xUtils HTTP manager with the given params and handler, and
 * returns the Cancelable so the caller can stop the request later.
 */
package com.galtaren.meirang.api.net;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 网络请求，交给 xUtils 执行
 */
public class HttpUtils {

    public static Callback.Cancelable get(RequestParams params, HttpResponseHandler handler) {
        return x.http().get(params, handler);
    }

    public static Callback.Cancelable post(RequestParams params, HttpResponseHandler handler) {
        return x.http().post(params, handler);
    }
}
