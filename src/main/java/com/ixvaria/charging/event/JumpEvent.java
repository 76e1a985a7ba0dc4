/*
 * Event naming a target screen through the int field from, with an optional orderId. The push
 * receiver posts it with STOPCHARGING, STARTCHARGING, AUTHEN, FEEDBACK, MOVECAR or ACTIMSG. The
 * MSG_ constants form a separate 0–9 series, so STARTCHARGING and MSG_BydAuthenPage share the
 * value 3 and cannot be told apart by value.
 */
package com.ixvaria.charging.event;

public class JumpEvent {
	public int from;

	public JumpEvent(int from) {
		this.from = from;
	}

	public static final int AUTHEN = 2001;
	public static final int FEEDBACK = 2002;
	public static final int MOVECAR = 2003;
	public static final int STARTCHARGING = 3;
	public static final int STOPCHARGING = 109;
	public static final int WEB = 1000;
	public static final int ACTIMSG = 2004;

	public String orderId;



	public static final int MSG_VipRecordPage = 0;                //会员充值记录
	public static final int MSG_PowerRechargingPage = 1;            //充电
	public static final int MSG_SettleAccountPage = 2;
	public static final int MSG_BydAuthenPage = 3;
	public static final int MSG_MyFeedbackPage = 4;
	public static final int MSG_SystemMsgPage = 5;               //系统消息
	public static final int MSG_PrivateMsgPage = 6;
	public static final int MSG_ScanPage = 7;          //扫一扫
	public static final int MSG_MapPage = 8;                //map
	public static final int MSG_RechargeRecordPage = 9;   //充值记录
}
