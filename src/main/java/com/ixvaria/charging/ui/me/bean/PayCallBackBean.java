/*
 * Holds a single payment status, read through getStatus.
 */
package com.ixvaria.charging.ui.me.bean;

/**
 * 支付结果回调: status 10 为已支付
 */
public class PayCallBackBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
