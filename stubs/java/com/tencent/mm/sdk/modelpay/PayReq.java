// Stand-in for the WeChat SDK's PayReq (WeChat payment is not rebuilt here): the signed order the
// app hands to WeChat, with the fields the server's wx/order/sigin answer fills.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
