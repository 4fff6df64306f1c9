/*
 * Maps an order's numeric status code to a Chinese display label for screens. Only status 1 also
 * depends on the order type; any code without a case, such as 4 or 5, falls through the switch and
 * yields an empty string.
 */
package com.galtaren.meirang.type;

public class OrderStatus {
    public static final int ORDER_COMMIT = 0;
    public static final int ORDER_PAY = 1;
    public static final int ORDER_EVALUTE = 2;
    public static final int ORDER_COMPLETE = 3;
    public static final int ORDER_CONFIRM = 6;

    public static String getStatus(int orderType, int status) {
        String result = "";
        switch (status) {
            case ORDER_COMMIT:
                result = "待付款";
                break;
            case ORDER_PAY:
                // An order type of 1 gets the awaiting-pre-sale label, and every other type gets
                // the paid label.
                if (orderType == 1) {
                    result = "待预售";
                } else {
                    result = "已付款";
                }
                break;
            case ORDER_EVALUTE:
                result = "待评价";
                break;
            case ORDER_COMPLETE:
                result = "已完成";
                break;
            case ORDER_CONFIRM:
                result = "待收货";
                break;

        }
        return result;
    }
}
