/*
 * Builds the sign-up request on the BaseNewProtocol base: the mobile argument goes under the key
 * phoneNum, and every request also carries a fixed registration channel.
 */
package com.ixvaria.charging.ui.register.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseNewProtocol;

import java.util.HashMap;

public class RegisterNewProcotol extends BaseNewProtocol {
	public RegisterNewProcotol(){
		// Passes false to the base constructor, the opposite of the value CheckPhoneNumProtocol
		// passes.
		super(false);
	}

	public HashMap<String, String> getParams(String mobile, String password, String verifyCode) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("phoneNum", mobile);
		params.put("password", password);
		params.put("verifyCode", verifyCode);
		//固定参数，注册途径
		params.put("registerWay", "1");
		return params;
	}
	
	/**
     * 注册接口
     * @return
     */
    @Override
    @NonNull
    public String getInterfaceKey(){
        return "/api/app/user/signup";
    }
}
