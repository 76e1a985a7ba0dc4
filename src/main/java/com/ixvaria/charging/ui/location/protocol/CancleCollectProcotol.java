/*
 * Builds the cancel-favorite request: one stationId parameter and an endpoint path that carries
 * the user token.
 */
package com.ixvaria.charging.ui.location.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;
import com.ixvaria.charging.utils.UserData;

import java.util.HashMap;

/**
 *@描述 取消收藏
 */
public class CancleCollectProcotol extends BaseProtocol {

     public HashMap<String, String> getParams(String staId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("stationId", staId);
        return params;
    }

    @Override
    @NonNull
    public String getInterfaceKey() {
        // The token is read again on each call, so the path follows whichever token is stored at
        // that moment.
        return "/api/app/user/favorites/" + UserData.getToken() + "/cancel";
    }
}
