/*
 * Event carrying the whole order being confirmed as received, as the same OrderListBean object.
 */
package com.galtaren.meirang.event;

import com.galtaren.meirang.bean.order.OrderListBean;

/**
 * 确认收货。
 */
public class SureGoodsEventBus {
    private OrderListBean bean;

    public SureGoodsEventBus(OrderListBean bean) {
        this.bean = bean;
    }

    public OrderListBean getBean() {
        return bean;
    }
}
