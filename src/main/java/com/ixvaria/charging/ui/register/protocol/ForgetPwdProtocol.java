/*
 * Builds the password reset request: getParams puts the mobile number, the new password and the
 * verification code under fixed keys, and getInterfaceKey gives the reset path.
 */
package com.ixvaria.charging.ui.register.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseProtocol;

import java.util.HashMap;

public class ForgetPwdProtocol extends BaseProtocol {
	/**
	 * Each call makes a fresh map, and null arguments are stored as they are, since HashMap
	 * accepts null values.
	 */
	public HashMap<String, String> getParams(String mobile, String newPwd, String verificationCode) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("newPwd", newPwd);
		params.put("verificationCode", verificationCode);
		return params;
	}

	/**
     * 忘记密码接口
     * @return
     */
	@NonNull
    @Override
    public String getInterfaceKey() {
        return "/api/app/user/resettingPwd";
    }
}
