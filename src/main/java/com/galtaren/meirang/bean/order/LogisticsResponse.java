package com.galtaren.meirang.bean.order;

import java.util.List;

/**
 * kuaidi100's answer for a waybill: its trace, newest first when asked with order=desc.
 */
public class LogisticsResponse {
    private List<Traces> data;

    public List<Traces> getData() {
        return data;
    }

    public void setData(List<Traces> data) {
        this.data = data;
    }
}
