/*
 * Serializable value object for a pre-charge check result. It holds three fields, the pile code,
 * an integer canStartCharge and the attr6 string, and each is read and written through its own
 * getter and setter.
 */
package com.ixvaria.charging.ui.reactnative.bydauthen.bean;

import java.io.Serializable;

/**
 *  RN请求充电
 */
public class BeforeStartChargeBean implements Serializable{
	private String attr6;
	private int canStartCharge;
	private String pileCode;
	public void setAttr6(String attr6) {
		this.attr6 = attr6;
	}
	public String getAttr6() {
		return attr6;
	}
	public void setCanStartCharge(int canStartCharge) {
		this.canStartCharge = canStartCharge;
	}
	public int getCanStartCharge() {
		return canStartCharge;
	}
	public void setPileCode(String pileCode) {
		this.pileCode = pileCode;
	}
	public String getPileCode() {
		return pileCode;
	}
}
