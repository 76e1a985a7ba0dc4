/*
 * Supplies the charger card detail endpoint path and a parameter map whose only key is
 * chargingCardSelfNo.
 */
package com.ixvaria.charging.ui.reactnative.blacklist.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseNewProtocol;

import java.util.HashMap;

public class ChargerCardDetailProtocol extends BaseNewProtocol {

    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/chargerCard/detail";
    }

    /**
     * Builds a new map on each call. A null card number is stored as a null value, not left out.
     */
    public HashMap<String, String> getParams(String chargingCardSelfNo){
        HashMap<String ,String> map = new HashMap<String, String>();
        map.put("chargingCardSelfNo",chargingCardSelfNo);
        return map;
    }

}
