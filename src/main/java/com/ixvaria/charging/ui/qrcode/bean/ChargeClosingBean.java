/*
 * Holds the figures of one finished charging order as plain mutable fields: order and card
 * identifiers, start and end times, durations, energy, each cost part and the final amount, plus
 * the station and pile it ran on. Each method only reads or writes its own field, so no total is
 * worked out here; finalCost, allCost and the parts hold whatever the filler set. The nested
 * ElecFeeDetailBean list adds named price entries, each with its own list of time periods, two
 * levels below the order. None of the three classes implements Serializable, unlike the other two
 * beans in this package.
 */
package com.ixvaria.charging.ui.qrcode.bean;

import java.util.List;

public class ChargeClosingBean {

    private String orderId;
    private double promotionFee;
    private double finalCost;
    /**
     * A raw int with no constants or checks limiting which codes it may hold; an unset value reads
     * as 0.
     */
    private int orderStatus;
    private double balance;
    private String chargingCardNo;
    private int chargingCardType;
    /**
     * Typed as Object, so it holds whatever value the filler assigns, or null; readers must test
     * its type before using it.
     */
    private Object paid;
    /**
     * The accessors carry the same spelling, getElectircalLoss and setElectircalLoss, so
     * accessor-based mapping sees the property electircalLoss.
     */
    private double electircalLoss;
    private String startTime;
    private String endTime;
    private int allTimeLen;
    private double allCost;
    /**
     * chargeTimeLen is a String here while allTimeLen and parkTimeLen are ints, so this duration
     * must be parsed before it can be compared with or added to the others.
     */
    private String chargeTimeLen;
    private double chargeEnergy;
    private double chargeCost;
    private int parkTimeLen;
    /**
     * Unlike the other money fields, parkCost is an int and cannot hold a fractional amount.
     */
    private int parkCost;
    private double elecServiceFee;
    private double servicePrice;
    private String csno;
    private String stationName;
    private String stationAddr;
    private String pileNo;
    private int priceType;
    private int serviceType;
    /**
     * Null until set; the list is stored and returned by reference, so changes made through the
     * getter's result show up in this bean.
     */
    private List<ElecFeeDetailBean> elecFeeDetail;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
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

    public String getChargeTimeLen() {
        return chargeTimeLen;
    }

    public void setChargeTimeLen(String chargeTimeLen) {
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

    public double getElecServiceFee() {
        return elecServiceFee;
    }

    public void setElecServiceFee(double elecServiceFee) {
        this.elecServiceFee = elecServiceFee;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public Object getPaid() {
        return paid;
    }

    public void setPaid(Object paid) {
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

    public double getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(double servicePrice) {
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

    public double getElectircalLoss() {
        return electircalLoss;
    }

    public void setElectircalLoss(double electircalLoss) {
        this.electircalLoss = electircalLoss;
    }

    public List<ElecFeeDetailBean> getElecFeeDetail() {
        return elecFeeDetail;
    }

    public void setElecFeeDetail(List<ElecFeeDetailBean> elecFeeDetail) {
        this.elecFeeDetail = elecFeeDetail;
    }

    /**
     * One named price entry with its own rate and list of time periods; it is a separate class
     * from ChargingPileBean.ElecFeeDetailBean, so a list of one cannot be passed where a list of
     * the other is expected even though the fields match.
     */
    public static class ElecFeeDetailBean {

        private String priceName;
        private double price;
        private List<FreeTimePeriodsBean> freeTimePeriods;

        public String getPriceName() {
            return priceName;
        }

        public void setPriceName(String priceName) {
            this.priceName = priceName;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        /**
         * The accessors use the name timePeriods while the field is freeTimePeriods, so tools that
         * go by accessors see a property called timePeriods and tools that go by fields see
         * freeTimePeriods.
         */
        public List<FreeTimePeriodsBean> getTimePeriods() {
            return freeTimePeriods;
        }

        public void setTimePeriods(List<FreeTimePeriodsBean> freeTimePeriods) {
            this.freeTimePeriods = freeTimePeriods;
        }

        /**
         * One time period of a price entry, holding its position, the timeQuantum text and two
         * rates, price and servicePrice; nothing here checks that positions in a list are distinct
         * or ordered.
         */
        public static class FreeTimePeriodsBean {

            /**
             * Defaults to 0 when unset, so an unset period cannot be told apart from one whose
             * position really is 0.
             */
            private int position;
            private String timeQuantum;

            private double price;
            private double servicePrice;

            public String getTimeQuantum() {
                return timeQuantum;
            }

            public void setTimeQuantum(String timeQuantum) {
                this.timeQuantum = timeQuantum;
            }

            public double getServicePrice() {
                return servicePrice;
            }

            public void setServicePrice(double servicePrice) {
                this.servicePrice = servicePrice;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }
        }
    }
}
