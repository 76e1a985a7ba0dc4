/*
 * Supplies the charger detail endpoint and a parameter map that carries the scanned QR content, a
 * charge code and a token.
 */
package com.ixvaria.charging.ui.qrcode.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;

import java.util.HashMap;

public class QrCodeProcotol extends BaseProtocol {

    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/charger/newDetail";
    }

    /**
     * Unlike the protocols here that put the token in the path, this one sends the caller's token
     * as an ordinary parameter.
     */
    public HashMap<String, String> getParams(String qrcodeContent, String chargeCode, String token) {
        HashMap<String, String> params = new HashMap<>();
        params.put("qrcodeContent", qrcodeContent);
        params.put("chargeCode", chargeCode);
        params.put("token", token);
        return params;
    }

}
