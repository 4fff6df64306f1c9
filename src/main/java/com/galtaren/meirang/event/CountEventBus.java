/*
 * Event carrying one int count. A count of 0 is valid, and the class adds no checks.
 */
package com.galtaren.meirang.event;

/**
 * 购物车数量变化：count 为购物车商品总数，MainActivity 据此显示或隐藏购物车标签的角标。
 */
public class CountEventBus {
    private int count;

    public CountEventBus(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
