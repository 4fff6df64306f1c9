// Stand-in for the WeChat SDK's BaseResp (WeChat payment is not rebuilt here): the answer WeChat
// hands back, of which PayActivity reads errCode (0 paid, anything else not).
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public int errCode;
}
