/*
 * Event pairing a review id with its adapter position, so a handler can reach that row by index.
 */
package com.galtaren.meirang.event;

/**
 * 给评价点赞：id 为评价 id，position 为它在列表中的位置。
 */
public class ZanEventBus {
    private int id;
    private int position;

    public ZanEventBus(int id, int position) {
        this.id = id;
        this.position = position;
    }

    public int getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }
}
