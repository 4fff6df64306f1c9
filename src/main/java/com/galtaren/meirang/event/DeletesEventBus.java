/*
 * Event holding the order to delete as a full OrderListBean, so a handler can read its id or any
 * other field.
 */
package com.galtaren.meirang.event;

import com.galtaren.meirang.bean.order.OrderListBean;

/**
 * 删除一个订单（订单列表左滑删除）。
 */
public class DeletesEventBus {
    private OrderListBean orderBean;

    public DeletesEventBus(OrderListBean orderBean) {
        this.orderBean = orderBean;
    }

    public OrderListBean getOrderBean() {
        return orderBean;
    }
}
