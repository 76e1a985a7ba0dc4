/*
 * Builds a partial profile update request for the setUserInfo path. getParams adds only the fields
 * whose arguments are non-null, so the same method serves an edit of any subset of nickname, sex,
 * email, province, city, car brand and birthday.
 */
package com.ixvaria.charging.ui.register.protocol;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixvaria.charging.base.BaseNewProtocol;

import java.util.HashMap;

//编辑个人信息协议
public class InfoCompeletaProtocol extends BaseNewProtocol {

    /**
     * A null argument leaves its key out entirely rather than sending an empty value. For example,
     * passing only nickName and email with the other five null gives a two-entry map, and passing
     * all nulls gives an empty map.
     */
    public HashMap<String, String> getParams(@Nullable String nickName, @Nullable String sex, @Nullable String email, @Nullable String provinceCode, @Nullable String cityCode, @Nullable String carBrandId,@Nullable String birthDay) {
        HashMap<String, String> params = new HashMap<String, String>();
        if (nickName != null) {
            params.put("nickName", nickName);
        }

        if (sex != null) {
            params.put("sex", sex);
        }

        if (email != null) {
            params.put("email", email);
        }
        if (provinceCode != null) {
            params.put("provinceCode", provinceCode);
        }
        if (cityCode != null) {
            params.put("cityCode", cityCode);
        }
        if (carBrandId != null) {
            params.put("carBrandId", carBrandId);
        }
        if (birthDay != null) {
            params.put("birthDay", birthDay);
        }

        return params;
    }

    /**
     * 编辑信息接口
     *
     * @return
     */
    @NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/user/setUserInfo";
    }
}
