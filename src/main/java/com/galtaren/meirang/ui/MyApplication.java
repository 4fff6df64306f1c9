/*
 * Process-wide Application that stores itself in a static field for global context access. Once
 * per process, onCreate sets up shared services: a LiteOrm database named search.db exposed as
 * sDb, xUtils, ShareSDK, crash reporting, WeChat API registration, an OSS client exposed through
 * getOss, and the ZXing display setup. The static getters return null until onCreate has run.
 */
package com.galtaren.meirang.ui;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import cn.sharesdk.framework.ShareSDK;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.litesuits.orm.LiteOrm;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import org.xutils.x;

public class MyApplication extends MultiDexApplication {
    private static MyApplication context;
    private static final String DB_NAME = "search.db";
    public static LiteOrm sDb;
    private static OSS oss;


    public static MyApplication getInstance() {
        return context;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so that any initializer below that reaches getInstance or getContext
        // already gets this instance.
        context = this;
        sDb = LiteOrm.newSingleInstance(this,DB_NAME);
        x.Ext.init(this);
        x.Ext.setDebug(false); // 关闭debug日志
        ShareSDK.initSDK(this);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), null);
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        //OSS
        OSSPlainTextAKSKCredentialProvider credentialProvider;
        credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET");
        ClientConfiguration conf = new ClientConfiguration();
        // Both timeouts are 15 * 1000 = 15000 ms. With at most 2 retries, a failing request can be
        // tried three times, so it can take about 45 seconds before it fails.
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
         // The client is shared through getOss. Its endpoint sets the region, and it reuses the
         // credential provider and configuration built above.
         oss = new OSSClient(getApplicationContext(), "https://oss-cn-shenzhen.aliyuncs.com", credentialProvider, conf);
        //初始化扫码
        ZXingLibrary.initDisplayOpinion(this);


    }
    public static OSS getOss() {
        return oss;
    }
    public static Context getContext(){
        return context;
    }
    @Override
    protected void attachBaseContext(Context base) {
        MultiDex.install(this);
        super.attachBaseContext(base);
    }
}
