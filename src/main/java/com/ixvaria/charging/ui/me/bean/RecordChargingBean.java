/*
 * Holds one page of charging records: a boolean flag plus a list of nested ListBean rows, each a
 * flat set of fields with one getter and one setter per field. Nothing is computed or validated,
 * so each value comes out exactly as it was set. Nothing is shared between the outer object and
 * its rows except the list reference. No call order is required, but reading before setting yields
 * null for references, 0 or 0.0 for numbers and false for the flag.
 */
package com.ixvaria.charging.ui.me.bean;

import java.util.List;

public class RecordChargingBean {

    /**
     * Stays false until setNext is called, and the class never derives it from the list, so an
     * empty or null list can sit beside true.
     */
    private boolean next;
    /**
     * Null until setList is called. The setter stores the caller's list reference and the getter
     * hands back that same reference, so adding or removing rows through either side changes what
     * this bean holds.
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
     * Static nested, so rows can be created without an outer instance. RecordOfChargingBean in
     * this package also declares a nested ListBean, so code that uses both must qualify the name,
     * e.g. RecordChargingBean.ListBean.
     */
    public static class ListBean {

        /**
         * Typed Object, like several fields below, so it accepts a value of any type or null. A
         * reader must check its runtime type before casting, because a wrong cast throws
         * ClassCastException.
         */
        private Object id;
        private String startTime;
        private String endTime;
        /**
         * Primitive int fields cannot hold null, so a row whose value was never set reads 0,
         * exactly like a row that was set to 0.
         */
        private int allTimeLen;
        private String stationName;
        private int serviceType;
        /**
         * Amounts held as double round in binary: adding 0.1 and 0.2 gives 0.30000000000000004, so
         * round or format before showing or comparing sums.
         */
        private double allCost;
        private int chargeTimeLen;
        private double chargeEnergy;
        private double chargeCost;
        private int parkTimeLen;
        /**
         * An int among double costs, so a fractional value cannot be stored here. Assigning a
         * double needs an explicit cast that drops the fraction, e.g. 2.9 becomes 2.
         */
        private int parkCost;
        private String orderId;
        private Object uuid;
        private double promotionFee;
        private double finalCost;
        private double balance;
        private Object elecServiceFee;
        private Object priceType;
        private Object elecFeeDetail;
        /**
         * Kept as an int rather than a boolean, so any integer is accepted; the class gives no
         * meaning to particular values.
         */
        private int paid;
        private String csno;
        private String stationAddr;
        private Object pileDesc;
        private String pileNo;
        private Object servicePrice;
        private String chargingCardNo;
        private int chargingCardType;
        private Object electircalLoss;
        /**
         * Object here, while RecordOfChargingBean.ListBean declares the same name as a String, so
         * values cannot move between the two row types without a check or conversion.
         */
        private Object pileSortNo;
        /**
         * A String here but an int in WalletDetailsBean, so comparing the two needs a conversion.
         */
        private String purseType;

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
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

        public Object getUuid() {
            return uuid;
        }

        public void setUuid(Object uuid) {
            this.uuid = uuid;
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

        public Object getElecServiceFee() {
            return elecServiceFee;
        }

        public void setElecServiceFee(Object elecServiceFee) {
            this.elecServiceFee = elecServiceFee;
        }

        public Object getPriceType() {
            return priceType;
        }

        public void setPriceType(Object priceType) {
            this.priceType = priceType;
        }

        public Object getElecFeeDetail() {
            return elecFeeDetail;
        }

        public void setElecFeeDetail(Object elecFeeDetail) {
            this.elecFeeDetail = elecFeeDetail;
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

        public Object getPileDesc() {
            return pileDesc;
        }

        public void setPileDesc(Object pileDesc) {
            this.pileDesc = pileDesc;
        }

        public String getPileNo() {
            return pileNo;
        }

        public void setPileNo(String pileNo) {
            this.pileNo = pileNo;
        }

        public Object getServicePrice() {
            return servicePrice;
        }

        public void setServicePrice(Object servicePrice) {
            this.servicePrice = servicePrice;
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

        public Object getElectircalLoss() {
            return electircalLoss;
        }

        public void setElectircalLoss(Object electircalLoss) {
            this.electircalLoss = electircalLoss;
        }

        public Object getPileSortNo() {
            return pileSortNo;
        }

        public void setPileSortNo(Object pileSortNo) {
            this.pileSortNo = pileSortNo;
        }

        public String getPurseType() {
            return purseType;
        }

        public void setPurseType(String purseType) {
            this.purseType = purseType;
        }
    }
}
