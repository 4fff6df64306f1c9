package com.galtaren.meirang.bean.order;

import com.galtaren.meirang.bean.DataList;

/**
 * A page of orders (order/ongoing, order/to_be_evaluated, order/has_been_completed).
 */
public class OrderResponse extends DataList<OrderListBean> {
}
