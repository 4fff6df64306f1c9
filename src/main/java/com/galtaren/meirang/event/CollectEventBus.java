/*
 * Event carrying only a product id; no other product data travels with it.
 */
package com.galtaren.meirang.event;

/**
 * 收藏商品：id 为商品 id。
 */
public class CollectEventBus {
    private int id;

    public CollectEventBus(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
