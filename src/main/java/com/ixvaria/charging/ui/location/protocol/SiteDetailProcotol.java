/*
 * Builds station-detail parameters that send the same three keys to the same newDetail path as
 * ChargingDetailsProcotol, differing only in argument order.
 */
package com.ixvaria.charging.ui.location.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;

import java.util.HashMap;

public class SiteDetailProcotol extends BaseProtocol {

    /**
     * Each call builds a new map and stores the values without any checks.
     */
    public HashMap<String, String> getParams(String staId, String lonLat, String token) {
        HashMap<String, String> params = new HashMap<>();
        params.put("stationId", staId);
        params.put("lonLat", lonLat);
        params.put("token", token);
        return params;
    }

    @Override
    @NonNull
    public String getInterfaceKey() {
        return "/api/app/station/newDetail";
    }
}
