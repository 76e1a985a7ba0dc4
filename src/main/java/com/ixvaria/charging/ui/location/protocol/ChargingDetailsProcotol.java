/*
 * Supplies station-detail request parameters and the endpoint path, and the caller passes the
 * token in explicitly instead of it being read from UserData.
 */
package com.ixvaria.charging.ui.location.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;

import java.util.HashMap;

public class ChargingDetailsProcotol extends BaseProtocol {

    /**
     * Each call returns a new map holding stationId, token and lonLat exactly as given.
     */
    public HashMap<String, String> getParams(String staId, String token, String lonLat) {
        HashMap<String, String> params = new HashMap<>();
        params.put("stationId", staId);
        params.put("token", token);
        params.put("lonLat", lonLat);
        return params;
    }

    @Override
    @NonNull
    public String getInterfaceKey() {
        return "/api/app/station/newDetail";
    }
}
