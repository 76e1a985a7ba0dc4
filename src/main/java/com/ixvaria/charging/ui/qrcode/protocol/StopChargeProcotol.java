/*
 * Supplies the stop-charge endpoint, with the current token joined into the path, and two
 * parameter builders: one keyed by charge code and one keyed by QR content.
 */
package com.ixvaria.charging.ui.qrcode.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;
import com.ixvaria.charging.utils.UserData;

import java.util.HashMap;

public class StopChargeProcotol extends BaseProtocol {

    @NonNull
    @Override
    public String getInterfaceKey() {
        // As with the other token-in-path endpoints, the token is read on each call, so a null
        // token becomes the text null.
        return "/api/app/charger/" + UserData.getToken() + "/stopCharge";
    }

    public HashMap<String, String> getParams(String chargeCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("chargeCode", chargeCode);
        return params;
    }

    /**
     * Uses the same key, qrcodeContent, that QrCodeProcotol sends.
     */
    public HashMap<String, String> getStopWaitParams(String qrCodeContent) {
        HashMap<String, String> params = new HashMap<>();
        params.put("qrcodeContent", qrCodeContent);
        return params;
    }
}
