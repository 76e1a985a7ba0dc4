/*
 * Supplies the defriendMember endpoint path and builds its parameters. memberId is always put in
 * the map, while the day count and reason are optional.
 */
package com.ixvaria.charging.ui.reactnative.blacklist.protocol;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ixvaria.charging.base.BaseNewProtocol;

import java.util.HashMap;

public class DefriendMemberProtocol extends BaseNewProtocol {

    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/user/defriendMember";
    }

    public HashMap<String, String> getParams(String  memberId, @Nullable String time, @Nullable String reason){
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", memberId);
        // A null or empty time or reason leaves its key out entirely. For example, ("m1", "7",
        // null) yields a map with only memberId and defriendDay.
        if(!TextUtils.isEmpty(time)){
            map.put("defriendDay", time);
        }
        if(!TextUtils.isEmpty(reason)){
            map.put("defriendReason", reason);
        }
        return map;
    }
}
