/*
 * Holds one wallet entry, read only through getters: type, card number, owner name and balance.
 */
package com.ixvaria.charging.ui.me.bean;

/**
 * 我的钱包: cardType 40 为个人钱包, 其余为企业钱包
 */
public class MyWalletBean {
    private int cardType;
    private String cardNo;
    private String ownerName;
    /**
     * Kept as a double, as received.
     */
    private double balance;

    public int getCardType() {
        return cardType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public double getBalance() {
        return balance;
    }
}
