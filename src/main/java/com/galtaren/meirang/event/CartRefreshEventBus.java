package com.galtaren.meirang.event;

/**
 * 购物车需要重新读取（如支付页返回后）。
 */
public class CartRefreshEventBus {
}
