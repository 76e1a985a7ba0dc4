/*
 * Read-only holder filled by Gson; with no setters, its values come only from parsing.
 */
package com.ixvaria.charging.pay.bean;

/**
 * 支付宝下单返回: 本系统订单号 + 交给支付宝 SDK 的签名订单串
 */
public class AlipayBean {
    private String orderId;
    private String orderString;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderString() {
        return orderString;
    }
}
