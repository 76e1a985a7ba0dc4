/*
 * Builds the station detail request on BaseNewProtocol with only stationId and lonLat, and unlike
 * SiteDetailProcotol it puts no token into the parameters.
 */
package com.ixvaria.charging.ui.location.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseNewProtocol;

import java.util.HashMap;

/**
 *@描述 站点详情pro
 */
public class StationDetailProtocol extends BaseNewProtocol {

    public HashMap<String, String> getParams(String staId, String lonlat) {
        HashMap<String, String> params = new HashMap<>();
        // The lonlat argument is stored under the key lonLat.
        params.put("stationId", staId);
        params.put("lonLat", lonlat);
        return params;
    }

    @Override
    @NonNull
    public String getInterfaceKey() {
        return "/api/app/station/stationDetail";
    }
}
