/*
 * Builds a sign-up request on the BaseProtocol base for the same signup path as
 * RegisterNewProcotol. It uses the keys mobile, password, verifyCode and carBrand, and it sends no
 * registration channel field.
 */
package com.ixvaria.charging.ui.register.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;

import java.util.HashMap;

public class RegisterProcotol extends BaseProtocol {
	public HashMap<String, String> getParams(String mobile, String password, String verifyCode, String carBrand) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("password", password);
		params.put("verifyCode", verifyCode);
		params.put("carBrand", carBrand);
		return params;
	}
	
	/**
     * 注册接口
     * @return
     */
	@NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/user/signup";
    }
}
