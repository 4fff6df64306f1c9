/*
 * Wraps HttpUtils GET and POST calls with a network check, a progress dialog and toasts, then
 * routes the server's CODE to DataCallBack. init stores the Context and the dialog flag in static
 * fields shared by the single instance. It must run before get or post, and each request uses
 * whatever init set last. A zero code hands data to dataBack and other codes go to errorBack or a
 * toast. finishBack and the dialog dismissal follow every request that was actually sent.
 */
package com.galtaren.meirang.api.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.galtaren.meirang.api.myinterface.DataCallBack;
import com.galtaren.meirang.utils.DialogUtils;
import com.galtaren.meirang.utils.MyUtils;

import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

/**
 * 统一管理网络请求的回调，隐藏status、code、message解析。
 */
public class HandleResponseService extends HttpUtils {
    public static HandleResponseService responseService;
    private static Context context;
    /**
     * Decides whether showWithStatus displays the dialog; init(Context) resets it to true and
     * init(Context, boolean) sets it.
     */
    private static boolean show=true;

    public static HandleResponseService init(Context c) {
        show=true;
        context = c;
        if (responseService == null) {
            responseService = new HandleResponseService();
        }
        return responseService;
    }

    public static HandleResponseService init(Context c,boolean s) {
        context = c;
        show=s;
        if (responseService == null) {
            responseService = new HandleResponseService();
        }
        return responseService;
    }

    public void get(RequestParams params, final DataCallBack callBack, final int order) {
        // With no network the method returns before the dialog opens, so finishBack is not called
        // for this request.
        if (!MyUtils.isNetworkAvailable(context)) {
            MyUtils.mToast(context, "当前网络不可用");
            return;
        }
        LogUtil.d(JSONObject.toJSONString(params));
        DialogUtils.showWithStatus(context,show);
        HttpUtils.get(params, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                LogUtil.d(message.getData());
                // getCode reads 0 when CODE is absent, so such a response also goes to dataBack.
                if (message.getCode() == 0) {
                    callBack.dataBack(message.getData(), order);
                } else {
                    // On failure errorBack receives the data field, not the message; the message
                    // is shown as a toast instead.
                    callBack.errorBack(message.getData(), order);
                    MyUtils.mToast(context, message.getMsg());
                }
            }

            @Override
            public void onError(Throwable error) {
                 Log.e("x_log", String.valueOf(error.getMessage()));
                // Transport errors reach the callback only through finishBack; the toast text
                // depends on whether the network is unavailable at this moment.
                if (!MyUtils.isNetworkAvailable(context))
                    MyUtils.mToast(context, "当前网络不可用");
                else
                    MyUtils.mToast(context, "获取失败请稍后再试");

            }

            @Override
            public void onFinish() {
                callBack.finishBack();
                DialogUtils.disMissDialog();
            }
        });
    }

    public void post(final RequestParams params, final DataCallBack callBack, final int order) {
        if (!MyUtils.isNetworkAvailable(context)) {
            MyUtils.mToast(context, "当前网络不可用");
            return;
        }
        LogUtil.e(JSONObject.toJSONString(params));
        DialogUtils.showWithStatus(context,show);
        HttpUtils.post(params, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                LogUtil.e(JSONObject.toJSONString(params));
                LogUtil.e(message.getJson());
                if (message.getCode() == 0) {
                        callBack.dataBack(message.getData(), order);
                } else {
                    // Only order 10000 receives errorBack, and with the message rather than the
                    // data. For example, order 5 with CODE 1 and MSG "x" only toasts "x", and an
                    // empty MSG shows nothing at all.
                    if(order==10000){
                        callBack.errorBack(message.getMsg(), order);
                    }else{
                        if(!TextUtils.isEmpty(message.getMsg()))
                            MyUtils.mToast(context, message.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                if (!MyUtils.isNetworkAvailable(context))
                    MyUtils.mToast(context, "当前网络不可用");
                else
                    MyUtils.mToast(context, "获取失败请稍后再试");
            }

            @Override
            public void onFinish() {
                callBack.finishBack();
                DialogUtils.disMissDialog();
            }
        });
    }

}
