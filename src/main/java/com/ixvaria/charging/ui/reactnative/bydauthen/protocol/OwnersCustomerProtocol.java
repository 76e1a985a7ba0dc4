/*
 * Defines a parameterless request for owner customers open to application. It calls the base
 * constructor with true, unlike its sibling protocols.
 */
package com.ixvaria.charging.ui.reactnative.bydauthen.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseNewProtocol;

public class OwnersCustomerProtocol extends BaseNewProtocol {
    public OwnersCustomerProtocol() {
        super(true);
    }

    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/membercarplatno/getOwnersCustomerListForApply";
    }
}
