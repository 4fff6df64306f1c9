/*
 * Adapts the xUtils string CommonCallback to callbacks built on NetMessage: the raw body is
 * wrapped in a NetMessage, errors drop the isOnCallback flag, and onFinished is forwarded as
 * onFinish.
 */
package com.galtaren.meirang.api.net;

import org.xutils.common.Callback;

/**
 * 网络回调类
 */
public abstract class HttpResponseHandler implements Callback.CommonCallback<String> {

    /**
     * 客户端请求向服务器端请求成功后取得服务器返回信息的回调函数
     *
     * @param message 服务器返回的NetMessage类实例
     */
    public abstract void onSuccess(NetMessage message);

    /**
     * 向服务器请求发生错误时的回调
     *
     * @param error 异常类{@link Throwable}的实例
     */
    public abstract void onError(Throwable error);

    /**
     * Cancellation triggers no subclass callback of its own.
     */
    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onError(Throwable error, boolean isOnCallback) {
        onError(error);
    }

    @Override
    public void onFinished() {
        onFinish();
    }

    /**
     * 网络请求完成后的回调接口
     */
    public abstract void onFinish();

    @Override
    public void onSuccess(String s) {
        onSuccess(new NetMessage(s));
    }
}
