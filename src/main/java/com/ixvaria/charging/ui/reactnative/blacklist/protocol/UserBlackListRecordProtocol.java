/*
 * Supplies the user blackList endpoint path and a parameter map whose only key is memberId.
 */
package com.ixvaria.charging.ui.reactnative.blacklist.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseNewProtocol;

import java.util.HashMap;

public class UserBlackListRecordProtocol extends BaseNewProtocol {

    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/user/blackList";
    }

    /**
     * Builds a fresh map per call, with memberId stored unchecked.
     */
    public HashMap<String,String> getParams(String memberId){
        HashMap<String , String> map = new HashMap<>();
        map.put("memberId", memberId);
        return map;
    }

}
