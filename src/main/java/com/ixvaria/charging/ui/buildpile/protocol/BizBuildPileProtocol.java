/*
 * Packs a company's charging-pile build request, made of seven form values, into a parameter map
 * and names the endpoint path it is posted to.
 */
package com.ixvaria.charging.ui.buildpile.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseNewProtocol;

import java.util.HashMap;

public class BizBuildPileProtocol extends BaseNewProtocol {

    /**
     * Each argument is stored under a key spelled like its parameter; HashMap accepts null values,
     * so a null argument goes into the map as it is.
     */
    public HashMap<String, String> getParams(String neighbourhood,
                                             String companyName,
                                             String pilenumbers,
                                             String pileaddress,
                                             String contactPerson,
                                             String phone,
                                             String email) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("neighbourhood",neighbourhood);
        paramsMap.put("companyName",companyName);
        paramsMap.put("pilenumbers",pilenumbers);
        paramsMap.put("pileaddress",pileaddress);
        paramsMap.put("contactPerson",contactPerson);
        paramsMap.put("phone",phone);
        paramsMap.put("email",email);
        paramsMap.put("pileaddress",pileaddress);
        return paramsMap;
    }

    @NonNull
    @Override
    public String getInterfaceKey() {
        // Path of the add endpoint, returned as the key that the base protocol uses for this
        // request.
        return "/api/app/enterpriseaddpile/add";
    }
}
