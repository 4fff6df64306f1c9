/*
 * Plain holder for seven values, two ints and five Strings, each with one getter and one setter
 * and no other logic. It implements neither Serializable nor Parcelable, so it cannot be put in an
 * Intent or Bundle as is.
 */
package com.galtaren.meirang.bean;

public class UsBean {

    /**
     * The two int fields read 0 when never set, and the String fields read null.
     */
    private int ANDROID_VERSION_CODE;
    private int ANDROID_COMPULSORY_RENEWAL;
    private String SERVER_PHONE;
    private String WX_PUB;
    private String IOS_VERSION;
    private String ANDROID_VERSION;
    private String AGREEMENT;

    public int getANDROID_VERSION_CODE() {
        return ANDROID_VERSION_CODE;
    }

    public void setANDROID_VERSION_CODE(int ANDROID_VERSION_CODE) {
        this.ANDROID_VERSION_CODE = ANDROID_VERSION_CODE;
    }

    public int getANDROID_COMPULSORY_RENEWAL() {
        return ANDROID_COMPULSORY_RENEWAL;
    }

    public void setANDROID_COMPULSORY_RENEWAL(int ANDROID_COMPULSORY_RENEWAL) {
        this.ANDROID_COMPULSORY_RENEWAL = ANDROID_COMPULSORY_RENEWAL;
    }

    public String getSERVER_PHONE() {
        return SERVER_PHONE;
    }

    public void setSERVER_PHONE(String SERVER_PHONE) {
        this.SERVER_PHONE = SERVER_PHONE;
    }

    public String getWX_PUB() {
        return WX_PUB;
    }

    public void setWX_PUB(String WX_PUB) {
        this.WX_PUB = WX_PUB;
    }

    public String getIOS_VERSION() {
        return IOS_VERSION;
    }

    public void setIOS_VERSION(String IOS_VERSION) {
        this.IOS_VERSION = IOS_VERSION;
    }

    public String getANDROID_VERSION() {
        return ANDROID_VERSION;
    }

    public void setANDROID_VERSION(String ANDROID_VERSION) {
        this.ANDROID_VERSION = ANDROID_VERSION;
    }

    public String getAGREEMENT() {
        return AGREEMENT;
    }

    public void setAGREEMENT(String AGREEMENT) {
        this.AGREEMENT = AGREEMENT;
    }
}
