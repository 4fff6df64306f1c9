/*
 * Event carrying a single count value; the class itself does not switch any tab.
 */
package com.galtaren.meirang.event;

/**
 * 加入购物车后切到购物车标签：count 为购物车商品数量，用于角标。
 */
public class OnRefreshsEventBus {
    private int count;

    public OnRefreshsEventBus(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
