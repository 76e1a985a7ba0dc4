/*
 * Supplies the endpoint path for applying to suspend an order and builds its request parameters, a
 * map holding only the order id.
 */
package com.ixvaria.charging.ui.qrcode.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseNewProtocol;

import java.util.HashMap;

public class ApplySuspendOrderProtocol extends BaseNewProtocol {
    @Override
    @NonNull
    public String getInterfaceKey() {
        return "/api/app/order/applySuspendOrder";
    }

    /**
     * Returns a new map on each call; a null orderId is stored as it is, because HashMap accepts
     * null values.
     */
    public HashMap<String, String> getParams(String orderId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        return params;
    }
}
