package com.ixvaria.charging.ui.me.bean;

/**
 * Holds the fields of one wallet entry, each behind a getter and setter that store and return the
 * value unchanged. Unset references read as null and numbers as 0 or 0.0.
 */
public class WalletDetailsBean {

    /**
     * Typed Object, as are rechargeChannel and ownerCard, so any value or null is accepted and
     * readers must check the runtime type before casting.
     */
    private Object id;
    private double rechargeAmount;
    private Object rechargeChannel;
    private Object ownerCard;
    /**
     * An int here, while both charging-record row classes in this package keep purseType as a
     * String. Matching them needs a conversion such as Integer.parseInt, which throws
     * NumberFormatException on non-numeric text.
     */
    private int purseType;
    private String transferType;
    private String rechargeOrderNo;
    private double balance;
    private String remarks;
    /**
     * Kept as text with no parsing or format check.
     */
    private String rechargeTime;

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public String getRechargeTime() {
        return rechargeTime;
    }

    public void setRechargeTime(String rechargeTime) {
        this.rechargeTime = rechargeTime;
    }

    public double getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(double rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public Object getRechargeChannel() {
        return rechargeChannel;
    }

    public void setRechargeChannel(Object rechargeChannel) {
        this.rechargeChannel = rechargeChannel;
    }

    public Object getOwnerCard() {
        return ownerCard;
    }

    public void setOwnerCard(Object ownerCard) {
        this.ownerCard = ownerCard;
    }

    public int getPurseType() {
        return purseType;
    }

    public void setPurseType(int purseType) {
        this.purseType = purseType;
    }

    public String getTransferType() {
        return transferType;
    }

    public void setTransferType(String transferType) {
        this.transferType = transferType;
    }

    public String getRechargeOrderNo() {
        return rechargeOrderNo;
    }

    public void setRechargeOrderNo(String rechargeOrderNo) {
        this.rechargeOrderNo = rechargeOrderNo;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
