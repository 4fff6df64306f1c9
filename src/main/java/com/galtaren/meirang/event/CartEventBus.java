/*
 * Event naming a cart row and whether its quantity goes up or down by one. The bean is the same
 * row object the sender holds, not a copy.
 */
package com.galtaren.meirang.event;

import com.galtaren.meirang.bean.order.OrderBean;

/**
 * 购物车某一行数量加一（add 为 true）或减一。
 */
public class CartEventBus {
    private OrderBean bean;
    private boolean add;

    public CartEventBus(OrderBean bean, boolean add) {
        this.bean = bean;
        this.add = add;
    }

    public OrderBean getBean() {
        return bean;
    }

    public boolean isAdd() {
        return add;
    }
}
