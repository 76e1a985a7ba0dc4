/*
 * Gson-filled and read-only; the count arrives as a string, not a number.
 */
package com.ixvaria.charging.ui.location.bean;

/**
 * 正在使用的充电订单数
 */
public class ChargingUseNumBean {
    private String orderNum;

    public String getOrderNum() {
        return orderNum;
    }
}
