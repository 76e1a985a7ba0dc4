/*
 * Builds the add-to-favorites request with the same stationId parameter as the cancel variant, but
 * with a path ending in /collect.
 */
package com.ixvaria.charging.ui.location.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;
import com.ixvaria.charging.utils.UserData;

import java.util.HashMap;

/**
 *@描述 收藏
 */
public class CollectProcotol extends BaseProtocol {

    public HashMap<String, String> getParams(String staId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("stationId", staId);
        return params;
    }

    @Override
    @NonNull
    public String getInterfaceKey() {
        // The token is read when this is called, so each request uses the token stored at that
        // time.
        return "/api/app/user/favorites/" + UserData.getToken() + "/collect";
    }
}
