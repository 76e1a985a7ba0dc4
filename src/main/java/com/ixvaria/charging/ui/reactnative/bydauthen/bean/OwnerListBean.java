/*
 * Holds one customer name, the only field read from each owner entry.
 */
package com.ixvaria.charging.ui.reactnative.bydauthen.bean;

/**
 * 车主认证时可选的客户(车主)
 */
public class OwnerListBean {
    private String customerName;

    public String getCustomerName() {
        return customerName;
    }
}
