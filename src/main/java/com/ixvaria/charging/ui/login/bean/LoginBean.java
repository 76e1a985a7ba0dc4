/*
 * Holds the user record parsed from a login response, including a list of card balances. The login
 * holder parses it with JSONUtils from the response data, reads the token for the push-binding
 * request, and after that request succeeds copies token, avatar URL, car type text, nickname,
 * mobile, member type and plate-approval value into UserData. The class is plain getters and
 * setters with no checks, so any field the response leaves out keeps its Java default: null for
 * references, 0 for numbers.
 */
package com.ixvaria.charging.ui.login.bean;

import java.util.List;

public class LoginBean {

    /**
     * Stays 0 when the response never sets it.
     */
    private int uid;
    /**
     * Sent with the push registration ID in the binding request, then stored in UserData once that
     * request succeeds.
     */
    private String token;
    private String nickName;
    private String avatarUrl;
    /**
     * Also used as the key when the avatar URL is cached, which the login screen looks up by the
     * typed phone number.
     */
    private String mobile;
    /**
     * This field and the other Object-typed ones below carry no declared type, so a reader must
     * check or cast whatever the parser placed there.
     */
    private Object email;
    private Object weChatHeadImgUrl;
    private String registerDate;
    private Object sex;
    /**
     * Kept as a long, unlike the int fields, so it can hold values past the int range.
     */
    private long timelimit;
    private int carTypeId;
    private String carTypeDesc;
    private Object carNumber;
    /**
     * Converted to a String with + "" before it is stored in UserData.
     */
    private int memberType;
    private Object isAdmin;
    private int staAdministrator;
    /**
     * Null, not empty, when the response has no balance entry, so callers iterating it must check
     * first.
     */
    private List<BalanceBean> balance;
    private String cityCode;
    private String cityName;
    /**
     * Stored in UserData as an int right after login.
     */
    private int carPlatNoApproved;
    private int unreadMsgCount;

    public int getStaAdministrator() {
        return staAdministrator;
    }

    public void setStaAdministrator(int staAdministrator) {
        this.staAdministrator = staAdministrator;
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public void setUnreadMsgCount(int unreadMsgCount) {
        this.unreadMsgCount = unreadMsgCount;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getCarPlatNoApproved() {
        return carPlatNoApproved;
    }

    public void setCarPlatNoApproved(int carPlatNoApproved) {
        this.carPlatNoApproved = carPlatNoApproved;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Object getEmail() {
        return email;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public Object getWeChatHeadImgUrl() {
        return weChatHeadImgUrl;
    }

    public void setWeChatHeadImgUrl(Object weChatHeadImgUrl) {
        this.weChatHeadImgUrl = weChatHeadImgUrl;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public Object getSex() {
        return sex;
    }

    public void setSex(Object sex) {
        this.sex = sex;
    }

    public long getTimelimit() {
        return timelimit;
    }

    public void setTimelimit(long timelimit) {
        this.timelimit = timelimit;
    }

    public int getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(int carTypeId) {
        this.carTypeId = carTypeId;
    }

    public String getCarTypeDesc() {
        return carTypeDesc;
    }

    public void setCarTypeDesc(String carTypeDesc) {
        this.carTypeDesc = carTypeDesc;
    }

    public Object getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(Object carNumber) {
        this.carNumber = carNumber;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public Object getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(Object isAdmin) {
        this.isAdmin = isAdmin;
    }

    public List<BalanceBean> getBalance() {
        return balance;
    }

    public void setBalance(List<BalanceBean> balance) {
        this.balance = balance;
    }

    /**
     * One entry of the balance list, pairing a charging card number and type with that card's
     * balance.
     */
    public static class BalanceBean {

        private String chargingCardNo;
        private int chargingCardType;
        /**
         * Held as a double, so sums of several balances can show binary rounding.
         */
        private double balance;

        public String getChargingCardNo() {
            return chargingCardNo;
        }

        public void setChargingCardNo(String chargingCardNo) {
            this.chargingCardNo = chargingCardNo;
        }

        public int getChargingCardType() {
            return chargingCardType;
        }

        public void setChargingCardType(int chargingCardType) {
            this.chargingCardType = chargingCardType;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }
    }
}
