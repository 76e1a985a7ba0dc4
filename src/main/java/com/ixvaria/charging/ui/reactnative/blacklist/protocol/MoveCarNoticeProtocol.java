/*
 * Supplies the moveCarNotice endpoint path and a two-entry parameter map of memberId and content.
 */
package com.ixvaria.charging.ui.reactnative.blacklist.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseNewProtocol;

import java.util.HashMap;

public class MoveCarNoticeProtocol extends BaseNewProtocol {
    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/user/moveCarNotice";
    }

    /**
     * Both values are put unchecked, so a null content becomes a null map value.
     */
    public HashMap<String, String> getParams(String memberId,String content){
        HashMap<String ,String> map = new HashMap<String, String>();
        map.put("memberId",memberId);
        map.put("content",content);
        return map;
    }

}
