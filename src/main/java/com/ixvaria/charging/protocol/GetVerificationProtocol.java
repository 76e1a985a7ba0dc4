/*
 * Builds the request parameters for the verification-code endpoint and names its path; the phone
 * goes under "mobile" and the caller's type code is mapped to the server's.
 */
package com.ixvaria.charging.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;

import java.util.HashMap;

/**
 * 获取验证码协议
 **/

public class GetVerificationProtocol extends BaseProtocol {

    public HashMap<String, String> getParams(String phone, int type){
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mobile",phone);
        // Type 3 maps to "0" and type 4 maps to "1"; any other value leaves "type" out of the map,
        // so only the mobile is sent.
        if(type == 3){
            paramsMap.put("type","0");
        }else if(type == 4){
            paramsMap.put("type","1");
        }
        return paramsMap;
    }
    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/vcr/sendVerifyCode";
    }
}
