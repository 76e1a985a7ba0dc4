/*
 * Supplies the searchByCarPlatNo endpoint path and builds the parameters for one page of results
 * for a plate number.
 */
package com.ixvaria.charging.ui.reactnative.blacklist.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseNewProtocol;

import java.util.HashMap;

public class SearchByCarNoProtocol extends BaseNewProtocol {
    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/user/searchByCarPlatNo";
    }

    public HashMap<String, String> getParams(String carNo,int page){
        HashMap<String ,String> map = new HashMap();
        map.put("carPlatNo",carNo);
        // page is stored as decimal text and the page size is fixed at 10. So page 3 gives
        // carPlatNo, page "3" and pageSize "10". No lower bound on page is checked.
        map.put("page", page+"");
        map.put("pageSize","10");
        return map;
    }

}
