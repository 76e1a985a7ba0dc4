/*
 * Builds query parameters for the home-page station list on BaseNewProtocol, as a plain listing
 * form and a search form that share one endpoint path. Both methods add a key only when its
 * argument is neither null nor empty, so callers can pass null for filters they do not use and
 * those keys are left out. The search form takes two extra inputs, interfaceType and name.
 */
package com.ixvaria.charging.ui.location.protocol;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ixvaria.charging.base.BaseNewProtocol;

import java.util.HashMap;

/**
 *@描述 首页 规则型站点
 */
public class HomeStationListProtocol extends BaseNewProtocol {

    /**
     * Example: getParams("1","20",null,"","5",null,null,null,null) yields only page, pageSize and
     * distance, and the blank lonLat is dropped rather than sent empty.
     */
    public HashMap<String, String> getParams(String page, String pageSize, String lonLat,
                                             String isAvailable,  String distance, String labelType,String onlyHaveAvailable,String ruleType,String orderByValue) {
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(page))
            params.put("page", page);
        if (!TextUtils.isEmpty(pageSize))
        params.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(lonLat))
        params.put("lonLat", lonLat);
        // isAvailable is stored under the type key, and orderByValue later under orderBy, so these
        // argument names differ from the keys that are sent.
        if (!TextUtils.isEmpty(isAvailable))
        params.put("type", isAvailable);
        if (!TextUtils.isEmpty(distance))
            params.put("distance", distance);
        if (!TextUtils.isEmpty(labelType))
        params.put("labelType", labelType);
        if (!TextUtils.isEmpty(onlyHaveAvailable))
            params.put("onlyHaveAvailable", onlyHaveAvailable);
        if (!TextUtils.isEmpty(ruleType))
            params.put("ruleType", ruleType);
        if (!TextUtils.isEmpty(orderByValue))
            params.put("orderBy", orderByValue);
        return params;
    }

    /**
     * Follows the same skip-if-empty rule as getParams and adds interfaceType and name, and since
     * all eleven arguments are strings, their order is the only guard against mixing them up.
     */
    public HashMap<String, String> getSeachParams(String page, String pageSize, String lonLat,
                                             String isAvailable,  String distance, String labelType,String onlyHaveAvailable,
                                                  String ruleType, String orderByValue,String interfaceType,String name) {
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(page))
            params.put("page", page);
        if (!TextUtils.isEmpty(pageSize))
            params.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(lonLat))
            params.put("lonLat", lonLat);
        if (!TextUtils.isEmpty(isAvailable))
            params.put("type", isAvailable);
        if (!TextUtils.isEmpty(distance))
            params.put("distance", distance);
        if (!TextUtils.isEmpty(labelType))
            params.put("labelType", labelType);
        if (!TextUtils.isEmpty(onlyHaveAvailable))
            params.put("onlyHaveAvailable", onlyHaveAvailable);
        if (!TextUtils.isEmpty(ruleType))
            params.put("ruleType", ruleType);
        if (!TextUtils.isEmpty(interfaceType))
            params.put("interfaceType", interfaceType);
        if (!TextUtils.isEmpty(orderByValue))
            params.put("orderBy", orderByValue);
        if (!TextUtils.isEmpty(name))
            params.put("name", name);
        return params;
    }

    @Override
    @NonNull
    public String getInterfaceKey() {
        // Both builders target this one path, and the search form differs only by the extra keys
        // it may send.
        return "/api/app/station/homeStationList";
    }
}
