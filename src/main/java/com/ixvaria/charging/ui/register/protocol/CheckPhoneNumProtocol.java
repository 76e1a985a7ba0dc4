/*
 * Describes the request that asks the server whether a phone number can still register: getParams
 * wraps the number under the key phoneNum, and getInterfaceKey gives the check path.
 */
package com.ixvaria.charging.ui.register.protocol;

import android.support.annotation.NonNull;

import com.ixvaria.charging.base.BaseNewProtocol;

import java.util.HashMap;

/**
 * 判断手机号是否已经注册 协议
 *
 */

public class CheckPhoneNumProtocol extends BaseNewProtocol {
	public CheckPhoneNumProtocol(){
		// Passes true to the base constructor, where RegisterNewProcotol passes false.
		super(true);
	}
	
	//封装请求参数集合
	public HashMap<String, String> getParams(String phoneNum){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("phoneNum", phoneNum); //手机号
		return params;
	}
	
	@Override
	@NonNull
	public String getInterfaceKey(){
		return "/api/app/user/isCanRegisterByMemberNo";
	}
}
