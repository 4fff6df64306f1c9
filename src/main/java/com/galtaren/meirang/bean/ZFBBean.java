/*
 * Plain holder of the two bound withdrawal accounts, with a getter and setter each and no checks.
 */
package com.galtaren.meirang.bean;

/**
 * 已绑定的提现账号：zfb 为支付宝账号，wx 为微信账号，未绑定时为空。
 */
public class ZFBBean {
    private String zfb;
    private String wx;

    public String getZfb() {
        return zfb;
    }

    public void setZfb(String zfb) {
        this.zfb = zfb;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }
}
