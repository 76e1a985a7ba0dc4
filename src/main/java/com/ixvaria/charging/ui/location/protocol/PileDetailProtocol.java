/*
 * Builds the pile-detail request: the serial number, QR code content, charge code and token are
 * stored under keys of the same names, with the charger detail endpoint path.
 */
package com.ixvaria.charging.ui.location.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;

import java.util.HashMap;

/**
 *@描述 桩详情
 */
public class PileDetailProtocol extends BaseProtocol {

    public HashMap<String, String> getParams(String chargerSerialNum, String qrcodeContent,
                                             String chargeCode, String token) {
        // All four values are stored as given, including null, because no argument is checked.
        HashMap<String, String> params = new HashMap<>();
        params.put("chargerSerialNum", chargerSerialNum);
        params.put("qrcodeContent", qrcodeContent);
        params.put("chargeCode", chargeCode);
        params.put("token", token);
        return params;
    }

    @Override
    @NonNull
    public String getInterfaceKey() {
        return "/api/app/charger/newDetail";
    }
}
