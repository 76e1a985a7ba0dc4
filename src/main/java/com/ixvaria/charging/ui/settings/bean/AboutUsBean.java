/*
 * Carries app version details (download link, version code and id, upgrade points) between Android
 * components as a Parcelable. writeToParcel writes the nine fields in a fixed order, and the
 * protected constructor, reached through CREATOR, reads them back in exactly that order. The
 * getters and setters only store and return values, with no checking.
 */
package com.ixvaria.charging.ui.settings.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 关于我们Bean
 */
public class AboutUsBean implements Parcelable {

    private String apkUrl;
    private int isType;
    private String msgId;
    private String rowState;
    private String time;
    /**
     * Goes into the parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean tryFlag;
    private String versionCode;
    private int versionId;
    /**
     * Written with writeStringList and read back with createStringArrayList, so a non-null list
     * comes back as a new ArrayList and a null list comes back as null.
     */
    private List<String> upgradePointArray;



    /**
     * The read order must match writeToParcel field for field, because a parcel is read by
     * position, not by name. For example, swapping the reads of msgId and rowState would load each
     * value into the other field.
     */
    protected AboutUsBean(Parcel in) {
        apkUrl = in.readString();
        isType = in.readInt();
        msgId = in.readString();
        rowState = in.readString();
        time = in.readString();
        // Any nonzero byte reads as true, which matches the 1 that writeToParcel writes for true.
        tryFlag = in.readByte() != 0;
        versionCode = in.readString();
        versionId = in.readInt();
        upgradePointArray = in.createStringArrayList();
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public int getIsType() {
        return isType;
    }

    public void setIsType(int isType) {
        this.isType = isType;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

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

    public boolean isTryFlag() {
        return tryFlag;
    }

    public void setTryFlag(boolean tryFlag) {
        this.tryFlag = tryFlag;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public int getVersionId() {
        return versionId;
    }

    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }

    public List<String> getUpgradePointArray() {
        return upgradePointArray;
    }

    public void setUpgradePointArray(List<String> upgradePointArray) {
        this.upgradePointArray = upgradePointArray;
    }

    @Override
    public int describeContents() {
        // Returns zero because none of the fields carry file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(apkUrl);
        dest.writeInt(isType);
        dest.writeString(msgId);
        dest.writeString(rowState);
        dest.writeString(time);
        dest.writeByte((byte) (tryFlag ? 1 : 0));
        dest.writeString(versionCode);
        dest.writeInt(versionId);
        dest.writeStringList(upgradePointArray);
    }

    /**
     * The Parcelable mechanism looks up this static field by name to rebuild instances.
     * createFromParcel defers to the protected constructor, and newArray returns an array of the
     * given size filled with nulls.
     */
    public static final Creator<AboutUsBean> CREATOR = new Creator<AboutUsBean>() {
        @Override
        public AboutUsBean createFromParcel(Parcel in) {
            return new AboutUsBean(in);
        }

        @Override
        public AboutUsBean[] newArray(int size) {
            return new AboutUsBean[size];
        }
    };
}
