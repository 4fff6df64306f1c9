package com.galtaren.meirang.event;

/**
 * 订单列表需要重新读取（如评价提交后）。
 */
public class ResfreshOrder {
}
