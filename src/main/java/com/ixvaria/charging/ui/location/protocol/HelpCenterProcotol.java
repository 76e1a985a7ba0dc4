/*
 * Builds the help-center question submission: four arguments are mapped to server field names and
 * paired with the submit-question endpoint path.
 */
package com.ixvaria.charging.ui.location.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;

import java.util.HashMap;

/**
 *@描述 帮助中心
 */
public class HelpCenterProcotol extends BaseProtocol {


    public HashMap<String, String> getParams(String token, String typeId,
                                             String tel, String content) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        // typeId is sent as questionType and tel as addr, and all four arguments are plain
        // strings, so only their order keeps them apart.
        params.put("questionType", typeId);
        params.put("addr", tel);
        params.put("questionContent", content);
        return params;
    }

    @Override
    @NonNull
    public String getInterfaceKey() {
        return "/api/app/code/submitQuestion";
    }
}
