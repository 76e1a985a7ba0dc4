/*
 * Supplies the expenses clearing endpoint for an order and builds its parameter maps. Callers
 * choose between the two-argument form and the three-argument form, which also sends a flag.
 */
package com.ixvaria.charging.ui.qrcode.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;

import java.util.HashMap;

public class ChargeClosingProtocol extends BaseProtocol {

    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/order/expenses/newClearing";
    }

    /**
     * The chargeCode argument is stored under the key orderId, so the server receives it as the
     * order id.
     */
    public HashMap<String, String> getParams(String token, String chargeCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("orderId", chargeCode);
        return params;
    }

    /**
     * Builds the same map as the two-argument form plus a flag entry; isBalanceFull is stored as
     * passed, with no check or conversion.
     */
    public HashMap<String, String> getParams(String token, String chargeCode, String isBalanceFull) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("orderId", chargeCode);
        params.put("flag", isBalanceFull);
        return params;
    }
}
