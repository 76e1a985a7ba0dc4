/*
 * Defines the lookup request that takes a charging card's self number. getParams passes that
 * number as the only map entry, and the request goes to the owners-customer endpoint fixed below.
 */
package com.ixvaria.charging.ui.reactnative.bydauthen.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseNewProtocol;

import java.util.HashMap;

public class CheckChargingCardProtocol extends BaseNewProtocol {
    public CheckChargingCardProtocol() {
        super();
    }

    public HashMap<String, String> getParams(String chargingCardSelfNo) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("chargingCardSelfNo", chargingCardSelfNo);
        return map;
    }

    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/membercarplatno/getOwnersCustomerByChargingCardSelfNo";
    }
}
