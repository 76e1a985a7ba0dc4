/*
 * Defines the request that lists the member's plate records. It adds no parameters and only fixes
 * the endpoint path.
 */
package com.ixvaria.charging.ui.reactnative.bydauthen.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseNewProtocol;

public class GetCarplatListProtocol extends BaseNewProtocol {
    public GetCarplatListProtocol() {
        super();
    }


    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/membercarplatno/getMyMemberCarplatnos";
    }
}
