/*
 * Builds the station list query for the newlist endpoint by copying all twelve arguments into a
 * map with no filtering, so null or empty values stay as entries.
 */
package com.ixvaria.charging.ui.location.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;

import java.util.HashMap;

public class LocationProtoclo extends BaseProtocol {

    public HashMap<String, String> getParams(String page, String pageSize, String lonLat,
                                             String isAvailable, String type, String interfaceType,String name,String token,String labelType,String distance,String ruleType,String orderByValue) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("lonLat", lonLat);
        // isAvailable maps to onlyHaveAvailable while type is passed through separately, and
        // orderByValue keeps its own name, unlike the orderBy key used by the home station list.
        params.put("onlyHaveAvailable", isAvailable);
        params.put("type", type);
        params.put("interfaceType", interfaceType);
        params.put("name", name);
        params.put("token", token);
        params.put("labelType", labelType);
        params.put("distance", distance);
        params.put("ruleType", ruleType);
        params.put("orderByValue", orderByValue);
        return params;
    }

    @Override
    @NonNull
    public String getInterfaceKey() {
        return "/api/app/station/newlist";
    }
}
