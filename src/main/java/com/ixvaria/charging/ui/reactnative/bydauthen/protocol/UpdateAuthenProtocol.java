/*
 * Defines the request that adds a plate record for the member. Its three builders all put
 * carPlatNo and carTypeId and differ only in the extra keys. getParams adds customerId,
 * getWithCardParams adds customerId and chargingCardSelfNo, and getBizParams adds nothing more.
 * Each builder returns a new map, and all three target the same endpoint.
 */
package com.ixvaria.charging.ui.reactnative.bydauthen.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseNewProtocol;

import java.util.HashMap;

public class UpdateAuthenProtocol extends BaseNewProtocol {
    public UpdateAuthenProtocol() {
        super();
    }

    public HashMap<String, String> getParams(String customerId, String carPlatNo, String carTypeId) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("customerId", customerId);
        map.put("carPlatNo", carPlatNo);
        map.put("carTypeId", carTypeId);
        return map;
    }

    /**
     * Putting chargingCardSelfNo first has no effect, because HashMap keeps no insertion order.
     */
    public HashMap<String, String> getWithCardParams(String customerId, String chargingCardSelfNo, String carPlatNo, String carTypeId) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("chargingCardSelfNo", chargingCardSelfNo);
        map.put("customerId", customerId);
        map.put("carPlatNo", carPlatNo);
        map.put("carTypeId", carTypeId);
        return map;
    }

    public HashMap<String, String> getBizParams(String carPlatNo, String carTypeId) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("carPlatNo", carPlatNo);
        map.put("carTypeId", carTypeId);
        return map;
    }

    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/membercarplatno/addMemberCarplatno";
    }
}
