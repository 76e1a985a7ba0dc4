/*
 * Supplies the lastConsume endpoint path under the charger API and a parameter map holding only
 * memberId.
 */
package com.ixvaria.charging.ui.reactnative.blacklist.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseNewProtocol;

import java.util.HashMap;

public class LastConsumeProtocol extends BaseNewProtocol {
    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/charger/lastConsume";
    }

    /**
     * Returns a new map per call. memberId is put without any null or empty check.
     */
    public HashMap<String, String> getParams(String  memberId){
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId",memberId);
        return map;
    }


}
