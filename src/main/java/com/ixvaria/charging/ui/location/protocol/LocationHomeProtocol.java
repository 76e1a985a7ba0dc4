/*
 * Builds parameters for the location home list: all nine arguments go into the map
 * unconditionally, so a null is kept as a null value, which HashMap allows.
 */
package com.ixvaria.charging.ui.location.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;

import java.util.HashMap;

public class LocationHomeProtocol extends BaseProtocol {

    public HashMap<String, String> getParams(String page, String pageSize, String lonLat,
                                             String isAvailable, String distance, String interfaceType,String name,String token,String labelType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("lonLat", lonLat);
        // isAvailable is sent as available and distance under the type key, so the argument names
        // differ from the server fields.
        params.put("available", isAvailable);
        params.put("type", distance);
        params.put("interfaceType", interfaceType);
        params.put("name", name);
        params.put("token", token);
        params.put("labelType", labelType);
        return params;
    }

    @Override
    @NonNull
    public String getInterfaceKey() {
        return "/api/app/station/listhome";
    }
}
