// Stand-in for the WeChat SDK's BaseReq (WeChat payment is not rebuilt here): a request the app
// hands to WeChat through IWXAPI.sendReq.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
