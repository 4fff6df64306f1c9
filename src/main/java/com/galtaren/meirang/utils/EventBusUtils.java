package com.galtaren.meirang.utils;

/**
 * EventBus 通用事件，what 区分事件：
 * 10000 地址已保存，10001 我的页面刷新，10002 提现完成，10003 账号已绑定，10004 购物车变化
 */
public class EventBusUtils<T> {
    private T data;
    private int what;

    public EventBusUtils(T data, int what) {
        this.data = data;
        this.what = what;
    }

    public int getWhat() {
        return what;
    }
}
