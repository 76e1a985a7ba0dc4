/*
 * Supplies the queryDefriendTime endpoint path and a parameter map holding only memberId.
 */
package com.ixvaria.charging.ui.reactnative.blacklist.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseNewProtocol;

import java.util.HashMap;

public class CheckHowLongProtocol extends BaseNewProtocol {

    @Override
    public @NonNull String getInterfaceKey() {
        return "/api/app/user/queryDefriendTime";
    }

    /**
     * Builds a fresh map on each call. A null memberId is kept as a null value rather than left
     * out.
     */
    public HashMap<String, String> getParams(String  memberId){
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId",memberId);
        return map;
    }

}
