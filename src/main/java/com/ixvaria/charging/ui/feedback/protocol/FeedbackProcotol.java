/*
 * Builds the request for the same feedback path through the older BaseProtocol. It sends phone
 * number, token and content, and appVersion is always the fixed string "Android".
 */
package com.ixvaria.charging.ui.feedback.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;

import java.util.HashMap;

public class FeedbackProcotol extends BaseProtocol{
    @Override
    @NonNull
    public String getInterfaceKey() {
        return "/api/app/feedback";
    }
    public  HashMap<String,String> getParams(String phoneNumber, String token, String content){
        HashMap<String,String> hashMap =new HashMap<>();
        hashMap.put("phoneNumber",phoneNumber);
        hashMap.put("token",token);
        hashMap.put("content",content);//意见内容
        hashMap.put("appVersion","Android");
        return hashMap;
    }
}
