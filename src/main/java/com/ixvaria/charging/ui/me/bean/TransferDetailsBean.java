package com.ixvaria.charging.ui.me.bean;

/**
 * Holds the fields of one transfer entry, each with a plain getter and setter that store and
 * return the value unchanged. Unset strings read as null, the flag as false and amounts as 0.0.
 */
public class TransferDetailsBean {

    private String rowState;
    private String msgId;
    /**
     * A boolean field with an is-prefixed getter, following the JavaBeans naming convention for
     * boolean properties.
     */
    private boolean tryFlag;
    private String transferNumber;
    /**
     * Kept as text; nothing here parses or checks the time format.
     */
    private String transferTime;
    /**
     * Both amounts are doubles, so arithmetic on them rounds in binary, e.g. subtracting 0.1 from
     * 0.3 gives 0.19999999999999998.
     */
    private double transferAmount;
    private double transferAfterCartBalance;
    private String remarks;
    private String type;

    public String getRowState() {
        return rowState;
    }

    public void setRowState(String rowState) {
        this.rowState = rowState;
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

    public String getTransferNumber() {
        return transferNumber;
    }

    public void setTransferNumber(String transferNumber) {
        this.transferNumber = transferNumber;
    }

    public String getTransferTime() {
        return transferTime;
    }

    public void setTransferTime(String transferTime) {
        this.transferTime = transferTime;
    }

    public double getTransferAmount() {
        return transferAmount;
    }

    public void setTransferAmount(double transferAmount) {
        this.transferAmount = transferAmount;
    }

    public double getTransferAfterCartBalance() {
        return transferAfterCartBalance;
    }

    public void setTransferAfterCartBalance(double transferAfterCartBalance) {
        this.transferAfterCartBalance = transferAfterCartBalance;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
