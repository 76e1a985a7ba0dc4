/*
 * Supplies the staAdminSetting endpoint path and a parameter map whose only entry is id.
 */
package com.ixvaria.charging.ui.reactnative.blacklist.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseNewProtocol;

import java.util.HashMap;

public class StaAdminSettingProtocol extends BaseNewProtocol {
    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/user/staAdminSetting";
    }

    /**
     * Builds a new map per call. The id is stored as given, null included.
     */
    public HashMap<String, String> getParams(String id){
        HashMap<String ,String> map = new HashMap<String, String>();
        map.put("id",id);
        return map;
    }

}
