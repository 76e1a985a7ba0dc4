/*
 * Holds one record made of identifier fields, insert and update fields, and group and code fields,
 * through plain getters and setters that store and return values unchanged. Every time-like value
 * (time, insertDatetime, updateDatetime) is a String, so no parsing or format check happens here.
 * The deleteFlag and enabledFlag fields are also Strings, so their states are compared as text.
 */
package com.ixvaria.charging.ui.location.bean;

public class IssueTypeBean {

    private String time;//更新时间
    private String msgId; //消息id
    private boolean tryFlag; //是否切换电桩
    private String uuid;
    private int exclusiveKey; //串码
    /**
     * Because this is a String, compare it with equals against the text value, e.g.
     * "1".equals(getDeleteFlag()), which also tolerates a null flag; == would compare references.
     */
    private String deleteFlag; //0 未删除  1 已删除
    private String insertDatetime;
    private String insertUserName;
    private String updateDatetime;
    private String updateUserName;
    /**
     * groupCd with cd and groupNm with cdNm are stored as separate values; nothing links a code to
     * its name, so setting cd leaves cdNm as it was.
     */
    private String groupCd;
    private String cd;
    private String groupNm;
    private String cdNm;
    /**
     * id is an int defaulting to 0 and uuid is a String defaulting to null; the two are
     * independent and neither is generated here.
     */
    private int id;
    /**
     * Text like deleteFlag; an unset value is null, so check for null before reading it.
     */
    private String enabledFlag;
    private String rowState;

    public String getRowState() {
        return rowState;
    }

    public void setRowState(String rowState) {
        this.rowState = rowState;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public boolean isTryFlag() {
        return tryFlag;
    }

    public void setTryFlag(boolean tryFlag) {
        this.tryFlag = tryFlag;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getExclusiveKey() {
        return exclusiveKey;
    }

    public void setExclusiveKey(int exclusiveKey) {
        this.exclusiveKey = exclusiveKey;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getInsertDatetime() {
        return insertDatetime;
    }

    public void setInsertDatetime(String insertDatetime) {
        this.insertDatetime = insertDatetime;
    }

    public String getInsertUserName() {
        return insertUserName;
    }

    public void setInsertUserName(String insertUserName) {
        this.insertUserName = insertUserName;
    }

    public String getUpdateDatetime() {
        return updateDatetime;
    }

    public void setUpdateDatetime(String updateDatetime) {
        this.updateDatetime = updateDatetime;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    public String getGroupCd() {
        return groupCd;
    }

    public void setGroupCd(String groupCd) {
        this.groupCd = groupCd;
    }

    public String getCd() {
        return cd;
    }

    public void setCd(String cd) {
        this.cd = cd;
    }

    public String getGroupNm() {
        return groupNm;
    }

    public void setGroupNm(String groupNm) {
        this.groupNm = groupNm;
    }

    public String getCdNm() {
        return cdNm;
    }

    public void setCdNm(String cdNm) {
        this.cdNm = cdNm;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(String enabledFlag) {
        this.enabledFlag = enabledFlag;
    }
}
