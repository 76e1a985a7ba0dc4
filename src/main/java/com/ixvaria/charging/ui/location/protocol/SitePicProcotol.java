/*
 * Builds the paged station picture list request and converts page and pageSize to decimal strings
 * before storing them.
 */
package com.ixvaria.charging.ui.location.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;

import java.util.HashMap;

/**
 *@描述 站点图片列表
 */
public class SitePicProcotol extends BaseProtocol {

    public HashMap<String, String> getParams(String staId, int page, int pageSize, String orderByValue) {
        HashMap<String, String> params = new HashMap<>();
        params.put("staId", staId);
        // For example, page 1 and pageSize 10 are stored as "1" and "10", while orderByValue is
        // passed through unchanged, even if null.
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        params.put("orderByValue", orderByValue);
        return params;
    }

    @Override
    @NonNull
    public String getInterfaceKey() {
        return "/api/app/station/staImagelist";
    }

}
