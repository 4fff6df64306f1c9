package com.galtaren.meirang.bean.order;

/**
 * One step of a courier trace (kuaidi100 api): when and what happened.
 */
public class Traces {
    private String time;
    private String context;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
