// Stand-in for the WeChat SDK's WXAPIFactory (WeChat sign-in and payment are not rebuilt here):
// createWXAPI gives an API object that talks to no one; registering an app id succeeds.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return id != null;
            }
        };
    }
}
