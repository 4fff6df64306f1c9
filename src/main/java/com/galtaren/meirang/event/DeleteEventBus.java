/*
 * Event that hands over the cart row to delete as the same OrderBean reference the sender holds.
 */
package com.galtaren.meirang.event;

import com.galtaren.meirang.bean.order.OrderBean;

/**
 * 删除购物车的一行。
 */
public class DeleteEventBus {
    private OrderBean orderBean;

    public DeleteEventBus(OrderBean orderBean) {
        this.orderBean = orderBean;
    }

    public OrderBean getOrderBean() {
        return orderBean;
    }
}
