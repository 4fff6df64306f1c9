package com.galtaren.meirang.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Hands a signed order to WeChat or Alipay. WeChat answers later through wxapi.WXPayEntryActivity,
 * which posts its BaseResp on the EventBus; Alipay answers here, on the main thread.
 */
public class PayUtils {

    /**
     * signData is the JSON of wx/order/sigin: appid, partnerid, prepayid, package, noncestr,
     * timestamp and sign.
     */
    public static void wChatPay(Activity activity, String signData) {
        JSONObject json = JSON.parseObject(signData);
        PayReq req = new PayReq();
        req.appId = json.getString("appid");
        req.partnerId = json.getString("partnerid");
        req.prepayId = json.getString("prepayid");
        req.packageValue = json.getString("package");
        req.nonceStr = json.getString("noncestr");
        req.timeStamp = json.getString("timestamp");
        req.sign = json.getString("sign");
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        api.registerApp(req.appId);
        api.sendReq(req);
    }

    /**
     * Alipay must be called off the main thread. resultStatus 9000 means paid; any other status
     * goes to fail().
     */
    public static void aliPay(final Activity activity, final String orderInfo, final AliPayCallBack callBack) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                final boolean paid = "9000".equals(result.get("resultStatus"));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (paid) {
                            callBack.call();
                        } else {
                            callBack.fail();
                        }
                    }
                });
            }
        }).start();
    }

    public interface AliPayCallBack {
        void call();

        void fail();
    }
}
