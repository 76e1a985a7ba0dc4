/*
 * Describes the beforeStartCharge request for the BaseNewProtocol base. It fixes the endpoint path
 * and offers three builders, each returning a new one-entry map keyed by a different identifier:
 * pile code, charge code or scanned QR content. A caller picks one builder per request.
 */
package com.ixvaria.charging.ui.reactnative.bydauthen.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseNewProtocol;

import java.util.HashMap;

public class BeforeStartChargeProtocol extends BaseNewProtocol {
    public BeforeStartChargeProtocol() {
        super();
    }

    /**
     * A null pileCode is stored as it is, because HashMap accepts null values.
     */
    public HashMap<String, String> getParams_pileCode(final String pileCode) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("pileCode", pileCode);
        return map;
    }

    public HashMap<String, String> getParams_chargeCode(final String chargeCode) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("chargeCode", chargeCode);
        return map;
    }

    public HashMap<String, String> getParams_qrcodeContent(final String qrcodeContent) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("qrcodeContent", qrcodeContent);
        return map;
    }

    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/charger/beforeStartCharge";
    }
}
