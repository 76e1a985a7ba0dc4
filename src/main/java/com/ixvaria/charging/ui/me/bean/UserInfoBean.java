package com.ixvaria.charging.ui.me.bean;

/**
 * Holds one user's profile fields, each reached through a getter and setter that store and return
 * the value unchanged, with no checks.
 */
public class UserInfoBean {

    private String nickName;
    private String carTypeDesc;
    /**
     * Stored as a plain String; nothing here checks that it is a well-formed URL.
     */
    private String avatarUrl;
    private String mobile;
    /**
     * A double, so binary rounding applies; format it to a fixed number of decimals before showing
     * it.
     */
    private double balanceAmount;
    private int memberType;
    /**
     * Primitive int, so it reads 0 both when no value was set and when the count really is zero.
     */
    private int unreadMsgCount;

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public void setUnreadMsgCount(int unreadMsgCount) {
        this.unreadMsgCount = unreadMsgCount;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public double getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public String getCarTypeDesc() {
        return carTypeDesc;
    }

    public void setCarTypeDesc(String carTypeDesc) {
        this.carTypeDesc = carTypeDesc;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
