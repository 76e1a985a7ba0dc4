/*
 * Describes the request for the user's favorites list: the path contains the current token, and
 * getParams builds the paging and location fields.
 */
package com.ixvaria.charging.ui.me.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;
import com.ixvaria.charging.utils.UserData;

import java.util.HashMap;

/**
 * 我的收藏
 */
public class GetCollectProcotol extends BaseProtocol {
    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/user/favorites/"+ UserData.getToken()+"/list";
    }

    public HashMap<String, String> getParams(int number, int pageSize, String location) {
        HashMap<String, String> map = new HashMap<>();
        // Page and size become strings by concatenation, so 2 becomes "2", and the location is
        // sent unchanged under the key lonLat.
        map.put("page", number + "");
        map.put("pageSize", pageSize + "");
        map.put("lonLat", location);
        return map;
    }
}
