package com.galtaren.meirang.bean.order;

/**
 * One carrier candidate from kuaidi100's autonumber/auto for a waybill number.
 */
public class CommCodeBean {
    private String comCode;

    public String getComCode() {
        return comCode;
    }

    public void setComCode(String comCode) {
        this.comCode = comCode;
    }
}
