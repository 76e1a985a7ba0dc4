/*
 * Holds one blacklist record for a member as plain mutable fields, each with a getter and setter,
 * with no checks or derived values. BlackInfoFragment reads every field to fill its text views, so
 * a field never set reaches it as null for the strings and 0 for the ints.
 */
package com.ixvaria.charging.ui.reactnative.blacklist.bean;

public class BlackListBean {

    // 开始拉黑日期
    private String defriendStartDate;
    // 拉黑时长
    private int defriendLengthTime;
    // 预拉黑日期
    private int defriendLastTime;
    // 拉黑原因
    private String defriendReason;
    // 拉黑操作人
    private String defriendStartPerson;
    // 取消拉黑日期
    private String defriendEndDate;
    // 取消拉黑操作人
    private String defriendEndPerson;
    // 拉黑状态
    private int defriendStatus;


    public void setDefriendStartDate(String defriendStartDate) {
        this.defriendStartDate = defriendStartDate;
    }

    public String getDefriendStartDate() {
        return defriendStartDate;
    }




    /**
     * The length is a count of days. BlackInfoFragment shows 999 as 永久 and any other value, 0
     * included, with a 天 suffix, so 15 displays as "15天".
     */
    public void setDefriendLengthTime(int defriendLengthTime) {
        this.defriendLengthTime = defriendLengthTime;
    }

    public int getDefriendLengthTime() {
        return defriendLengthTime;
    }



    /**
     * Kept as an int and passed by BlackInfoFragment to TimeUtils.formatTime for display.
     */
    public void setDefriendLastTime(int defriendLastTime) {
        this.defriendLastTime = defriendLastTime;
    }

    public int getDefriendLastTime() {
        return defriendLastTime;
    }




    public void setDefriendReason(String defriendReason) {
        this.defriendReason = defriendReason;
    }

    public String getDefriendReason() {
        return defriendReason;
    }



    public void setDefriendStartPerson(String defriendStartPerson) {
        this.defriendStartPerson = defriendStartPerson;
    }

    public String getDefriendStartPerson() {
        return defriendStartPerson;
    }



    public void setDefriendEndDate(String defriendEndDate) {
        this.defriendEndDate = defriendEndDate;
    }

    public String getDefriendEndDate() {
        return defriendEndDate;
    }




    public void setDefriendEndPerson(String defriendEndPerson) {
        this.defriendEndPerson = defriendEndPerson;
    }

    public String getDefriendEndPerson() {
        return defriendEndPerson;
    }




    /**
     * BlackInfoFragment only tests for 1, which it shows as 已结束. Every other value, the default 0
     * included, shows 未结束.
     */
    public void setDefriendStatus(int defriendStatus) {
        this.defriendStatus = defriendStatus;
    }

    public int getDefriendStatus() {
        return defriendStatus;
    }

}
