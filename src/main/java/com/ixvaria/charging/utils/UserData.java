/*
 * Reads and writes the signed-in user's profile and session values, such as token, nickname, phone
 * number, balance, member type and order id, through static methods. Each call builds a new SPUtil
 * on UIUtils.getContext() and reads or writes one named key. Every getter passes a default for
 * keys that were never written. The nickname is also held in a static field so repeated reads can
 * skip the store. logout clears every fixed profile key and the nickname field.
 */
package com.ixvaria.charging.utils;

/**
 * 用户信息
 */
public class UserData {

    /**
     * A store with no "IsFirst" entry returns true, so a fresh install reads as first until
     * setIsFirst(false) is called.
     */
    public static boolean isFirst() {
        return new SPUtil(UIUtils.getContext()).getBoolean("IsFirst", true);
    }

    public static void setIsFirst(boolean isFirst) {
        new SPUtil(UIUtils.getContext()).putBoolean("IsFirst", isFirst);
    }

    public static void setToken(String token) {
        new SPUtil(UIUtils.getContext()).putString("Token", token);
    }

    public static String getToken() {
        return new SPUtil(UIUtils.getContext()).getString("Token", "");
    }

    public static void setCarTypeDesc(String carTypeDesc) {
        new SPUtil(UIUtils.getContext()).putString("carTypeDesc", carTypeDesc);
    }

    public static String getCarTypeDesc() {
        return new SPUtil(UIUtils.getContext()).getString("carTypeDesc", "");
    }

    /**
     * A null value means nothing is held in memory, so getNickName reads the store instead.
     * setNickName fills this field and logout sets it back to null.
     */
    public static String mNickName;

    public static void setNickName(String nickName) {
        mNickName = nickName;
        new SPUtil(UIUtils.getContext()).putString("nickName", nickName);
    }

    public static String getNickName() {
        // After a restart the field is null, so this branch falls through to the store. The stored
        // value is not copied back into the field, so each later call reads the store again until
        // setNickName runs.
        if (mNickName != null) {
            return mNickName;
        } else {
            return new SPUtil(UIUtils.getContext()).getString("nickName", "");
        }
    }

    public static void setAvatarUrl(String avatarUrl) {
        new SPUtil(UIUtils.getContext()).putString("avatarUrl", avatarUrl);
    }

    public static String getAvatarUrl() {
        return new SPUtil(UIUtils.getContext()).getString("avatarUrl", "");
    }

    public static void setUnreadMsgCount(int unreadMsgCount) {
        new SPUtil(UIUtils.getContext()).putInt("unreadMsgCount", unreadMsgCount);
    }

    public static int getUnreadMsgCount() {
        // The default of -1 separates a count that was never saved from a saved zero; logout
        // writes -1 back, so a logged-out user reads the same as one who never had a count.
        return new SPUtil(UIUtils.getContext()).getInt("unreadMsgCount", -1);
    }

    public static void setCarPlatNoApproved(int carPlatNoApproved) {
        new SPUtil(UIUtils.getContext()).putInt("carPlatNoApproved", carPlatNoApproved);
    }

    public static int getCarPlatNoApproved() {
        return new SPUtil(UIUtils.getContext()).getInt("carPlatNoApproved", -1);
    }

    /**
     * The key comes from the caller, so each distinct key gets its own entry. logout does not
     * reset these entries, and it does not reset IsFirst.
     */
    public static void setCacheAvatarUrl(String cacheAvatarUrl, String url) {
        new SPUtil(UIUtils.getContext()).putString(cacheAvatarUrl, url);
    }

    public static String getCacheAvatarUrl(String cacheAvatarUrl) {
        return new SPUtil(UIUtils.getContext()).getString(cacheAvatarUrl, "");
    }

    public static void setPhoneNum(String phoneNum) {
        new SPUtil(UIUtils.getContext()).putString("phoneNum", phoneNum);
    }

    public static String getPhoneNum() {
        return new SPUtil(UIUtils.getContext()).getString("phoneNum", "");
    }

    public static void setMoney(String money) {
        new SPUtil(UIUtils.getContext()).putString("money", money);
    }

    public static String getMoney() {
        return new SPUtil(UIUtils.getContext()).getString("money", "");
    }

    public static void setMemberType(String memberType) {
        new SPUtil(UIUtils.getContext()).putString("memberType", memberType);
    }

    public static String getMemberType() {
        return new SPUtil(UIUtils.getContext()).getString("memberType", "");
    }

    public static void setOrderId(String orderId) {
        new SPUtil(UIUtils.getContext()).putString("OrderId", orderId);
    }

    public static String getOrderId() {
        return new SPUtil(UIUtils.getContext()).getString("OrderId", "");
    }

    public static boolean isVip() {
        // Member type "30" or "40" gives true; "" gives false, and "" is what an unset key returns
        // and what logout stores. Each getMemberType call reads the store, and the second call
        // runs only when the first value is not "30".
        return "30".equals(getMemberType()) || ("40".equals(getMemberType()));
    }

    public static void logout() {
        // The cached nickname is cleared first; otherwise getNickName would keep returning the old
        // name after logout even though the stored key has been blanked.
        mNickName = null;
        SPUtil sp = new SPUtil(UIUtils.getContext());
        // Each string key is set to "" and each int key to -1, the same defaults the getters use,
        // so a cleared value reads the same as one that was never saved.
        sp.putString("Token", "");
        sp.putString("carTypeDesc", "");
        sp.putString("nickName", "");
        sp.putString("avatarUrl", "");
        sp.putString("phoneNum", "");
        sp.putString("money", "");
        sp.putString("OrderId", "");
        sp.putString("memberType", "");
        sp.putInt("unreadMsgCount", -1);
        sp.putInt("carPlatNoApproved", -1);
    }
}
