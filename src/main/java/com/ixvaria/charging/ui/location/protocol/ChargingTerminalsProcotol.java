/*
 * Builds the paged request for a station's pile list: five string arguments are copied into a map
 * under matching keys, with a fixed endpoint path.
 */
package com.ixvaria.charging.ui.location.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;

import java.util.HashMap;

public class ChargingTerminalsProcotol extends BaseProtocol {

    /**
     * Paging values arrive already as strings, and no argument is checked or left out, so a null
     * goes into the map as a null value.
     */
    public HashMap<String, String> getParams(String token, String page,
                                             String pageSize, String staId, String tremId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("staId", staId);
        params.put("tremId", tremId);
        return params;
    }

    @Override
    @NonNull
    public String getInterfaceKey() {
        return "/api/app/station/getPileInfo";
    }
}
