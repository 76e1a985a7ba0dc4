/*
 * Gives only the endpoint path for the car type list and builds no request parameters.
 */
package com.ixvaria.charging.ui.me.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;

public class CarProcotol extends BaseProtocol {
    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/carType/carTypeList";
    }
}
