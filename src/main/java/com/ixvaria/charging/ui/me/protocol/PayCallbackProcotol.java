/*
 * Describes the payment confirmation request: a fixed path and a map pairing the token with the
 * order id under the keys token and orderId.
 */
package com.ixvaria.charging.ui.me.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;

import java.util.HashMap;

/**
 * 确认支付
 */
public class PayCallbackProcotol extends BaseProtocol{
    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/mp/pay/callback";
    }

    public HashMap<String, String> getParams(String token,String orderId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("orderId",orderId);
        return map;
    }
}
