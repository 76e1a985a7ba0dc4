/*
 * Serializable so it can be passed in a Bundle; note that price and servicePrice are in different
 * units.
 */
package com.ixvaria.charging.ui.location.bean;

import java.io.Serializable;

/**
 * 计费时段: 时间段, 电价(万分之一元), 服务费(元)
 */
public class FreeTimePeriods implements Serializable {
    private String timeQuantum;
    private double price;
    private double servicePrice;

    public String getTimeQuantum() {
        return timeQuantum;
    }

    public double getPrice() {
        return price;
    }

    public double getServicePrice() {
        return servicePrice;
    }
}
