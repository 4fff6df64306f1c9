package com.galtaren.meirang.event;

import com.galtaren.meirang.bean.order.OrderBean;

import java.util.List;

/**
 * 购物车的选中或数量变了：list 为购物车的全部行，用于重算合计。
 */
public class OrderEventBus {
    /**
     * Keeps the list reference as given, not a copy, so later edits to the rows show through.
     */
    private List<OrderBean> list;

    public OrderEventBus(List<OrderBean> list) {
        this.list = list;
    }
}
