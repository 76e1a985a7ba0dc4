/*
 * Defines the request that deletes one of the member's plate records. getParams wraps the record
 * id in a single-entry map, and the endpoint path is fixed below.
 */
package com.ixvaria.charging.ui.reactnative.bydauthen.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseNewProtocol;

import java.util.HashMap;

public class CarplatBreakUpProtocol extends BaseNewProtocol {
    public CarplatBreakUpProtocol() {
        super();
    }


    public HashMap<String, String> getParams(String id) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        return map;
    }


    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/membercarplatno/deleteMyMemberCarplatno";
    }
}
