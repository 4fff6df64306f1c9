// Stand-in for the WeChat SDK's IWXAPI (WeChat sign-in and payment are not rebuilt here):
// registerApp, the member the app calls.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    boolean registerApp(String appId);
}
