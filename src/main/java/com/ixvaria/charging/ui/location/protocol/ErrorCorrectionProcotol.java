/*
 * Builds the error-report request: four strings are mapped to server field names and paired with
 * the complaints endpoint path.
 */
package com.ixvaria.charging.ui.location.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;

import java.util.HashMap;

/**
 *@描述 错误纠错
 */
public class ErrorCorrectionProcotol extends BaseProtocol {


    public HashMap<String, String> getParams(String token, String tel,
                                             String content, String staName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        // The tel argument is sent under the staDis key, so the argument names do not match the
        // server fields.
        params.put("staDis", tel);
        params.put("content", content);
        params.put("staName", staName);
        return params;
    }

    @Override
    @NonNull
    public String getInterfaceKey() {
        return "/api/app/complains";
    }
}
