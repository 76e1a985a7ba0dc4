/*
 * Request for the number of charging orders in use; it extends BaseProtocol rather than
 * BaseNewProtocol, so the token reaches the server only through getParams.
 */
package com.ixvaria.charging.ui.location.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;

import java.util.HashMap;

/**
 *@描述 正在充电的订单数 (VIP)
 */
public class ChargingUseNumProtocol extends BaseProtocol {

    public HashMap<String, String> getParams(String token) {
        HashMap<String, String> params = new HashMap<>();
        // The caller supplies the token; it is not read from UserData here.
        params.put("token", token);
        return params;
    }

    @Override
    @NonNull
    public String getInterfaceKey() {
        return "/api/app/order/getChargingUseNum";
    }
}
