/*
 * Returns the same endpoint path and builds the same memberId and content map as
 * MoveCarNoticeProtocol, so equal arguments give an equal key and map.
 */
package com.ixvaria.charging.ui.reactnative.blacklist.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseNewProtocol;

import java.util.HashMap;

public class MoveCarProtocol extends BaseNewProtocol {
    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/user/moveCarNotice";
    }

    /**
     * Each call builds a new map, with both values stored unchecked.
     */
    public HashMap<String, String> getParams(String memberId,String content){
        HashMap<String ,String> map = new HashMap<String, String>();
        map.put("memberId",memberId);
        map.put("content",content);
        return map;
    }

}
