/*
 * Holds one page of charging-record rows with a flag beside them, in the same outer shape as
 * RecordChargingBean but with a different nested ListBean. Each accessor reads or writes exactly
 * one field without checks, so unset values read as null, 0, 0.0 or false. Compared with
 * RecordChargingBean's rows, these rows type pileSortNo as String, add orderStatus, and have no
 * fields of type Object.
 */
package com.ixvaria.charging.ui.me.bean;

import java.util.List;

public class RecordOfChargingBean {

    /**
     * False until set; nothing here ties it to whether the list is empty or null.
     */
    private boolean next;
    /**
     * Stored and returned as the same reference, so changes made to the list after setList show
     * through getList.
     */
    private List<ListBean> list;

    public boolean isNext() {
        return next;
    }

    public void setNext(boolean next) {
        this.next = next;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, and it shares its simple name with RecordChargingBean.ListBean, so a file
     * that imports both needs a qualified name for at least one of them.
     */
    public static class ListBean {

        private String orderId;
        private int serviceType;
        private String stationName;
        private String startTime;
        private int allTimeLen;
        /**
         * Double amounts are inexact in binary, e.g. 0.1 + 0.2 evaluates to 0.30000000000000004,
         * so round before display or equality tests.
         */
        private double allCost;
        private double chargeEnergy;
        private int chargeTimeLen;
        private double chargeCost;
        private int parkTimeLen;
        /**
         * An int among double costs, so only whole values fit. A double must be cast, which
         * truncates toward zero, e.g. 3.7 becomes 3.
         */
        private int parkCost;
        private double promotionFee;
        private double finalCost;
        private String csno;
        private String stationAddr;
        private String pileNo;
        private String chargingCardNo;
        private int chargingCardType;
        private double balance;
        /**
         * A String here but an int in WalletDetailsBean, so matching the two needs a conversion.
         */
        private String purseType;
        /**
         * An int rather than a boolean, so the field accepts any integer and gives none of them a
         * meaning.
         */
        private int paid;
        /**
         * A String here, while RecordChargingBean.ListBean keeps the same field as Object.
         */
        private String pileSortNo;
        /**
         * Primitive, so it defaults to 0 and cannot be null; an unset status cannot be told apart
         * from a status set to 0.
         */
        private int orderStatus;

        public String getPileSortNo() {
            return pileSortNo;
        }

        public void setPileSortNo(String pileSortNo) {
            this.pileSortNo = pileSortNo;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getAllTimeLen() {
            return allTimeLen;
        }

        public void setAllTimeLen(int allTimeLen) {
            this.allTimeLen = allTimeLen;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public int getServiceType() {
            return serviceType;
        }

        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }

        public double getAllCost() {
            return allCost;
        }

        public void setAllCost(double allCost) {
            this.allCost = allCost;
        }

        public int getChargeTimeLen() {
            return chargeTimeLen;
        }

        public void setChargeTimeLen(int chargeTimeLen) {
            this.chargeTimeLen = chargeTimeLen;
        }

        public double getChargeEnergy() {
            return chargeEnergy;
        }

        public void setChargeEnergy(double chargeEnergy) {
            this.chargeEnergy = chargeEnergy;
        }

        public double getChargeCost() {
            return chargeCost;
        }

        public void setChargeCost(double chargeCost) {
            this.chargeCost = chargeCost;
        }

        public int getParkTimeLen() {
            return parkTimeLen;
        }

        public void setParkTimeLen(int parkTimeLen) {
            this.parkTimeLen = parkTimeLen;
        }

        public int getParkCost() {
            return parkCost;
        }

        public void setParkCost(int parkCost) {
            this.parkCost = parkCost;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public double getPromotionFee() {
            return promotionFee;
        }

        public void setPromotionFee(double promotionFee) {
            this.promotionFee = promotionFee;
        }

        public double getFinalCost() {
            return finalCost;
        }

        public void setFinalCost(double finalCost) {
            this.finalCost = finalCost;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public int getPaid() {
            return paid;
        }

        public void setPaid(int paid) {
            this.paid = paid;
        }

        public String getCsno() {
            return csno;
        }

        public void setCsno(String csno) {
            this.csno = csno;
        }

        public String getStationAddr() {
            return stationAddr;
        }

        public void setStationAddr(String stationAddr) {
            this.stationAddr = stationAddr;
        }

        public String getPileNo() {
            return pileNo;
        }

        public void setPileNo(String pileNo) {
            this.pileNo = pileNo;
        }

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

        public String getPurseType() {
            return purseType;
        }

        public void setPurseType(String purseType) {
            this.purseType = purseType;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }
    }
}
