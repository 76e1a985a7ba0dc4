/*
 * Builds the paged pile list for one station and converts the numeric arguments to strings before
 * they go into the map.
 */
package com.ixvaria.charging.ui.location.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;

import java.util.HashMap;

/**
 *@描述 站点桩列表
 */
public class SiteChargeListProcotol extends BaseProtocol {

    public HashMap<String, String> getParams(String staId, int page, int pageSize, String orderByValue,int onlyAvailable) {
        HashMap<String, String> params = new HashMap<>();
        params.put("staId", staId);
        // Concatenating with an empty string gives decimal text, so page 3 becomes "3" and
        // onlyAvailable 0 becomes "0".
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        params.put("orderByValue", orderByValue);
        params.put("onlyAvailable", onlyAvailable + "");
        return params;
    }

    @Override
    @NonNull
    public String getInterfaceKey() {
        return "/api/app/station/stapilelist";
    }

}
