// Stand-in for the Alipay SDK's PayTask (payment is billing and is not rebuilt here): payV2 answers
// every order as not paid (resultStatus 6001, cancelled) unless a test calls setPaid(true), then as
// paid (9000).
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paid;

    /** For tests: whether the next orders are answered as paid. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        boolean ok = paid && !TextUtils.isEmpty(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", ok ? "9000" : "6001");
        result.put("memo", ok ? "" : "用户中途取消");
        result.put("result", "");
        return result;
    }
}
