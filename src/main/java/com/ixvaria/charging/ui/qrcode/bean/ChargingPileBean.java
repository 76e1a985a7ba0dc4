/*
 * Describes one charging pile with its station details, pile identifiers and settings and pricing,
 * plus three nested lists: guns, card balances and price entries that each hold time periods.
 * Every class here is a Serializable holder whose methods only read or write one field, and no
 * value is derived or checked. A bean passes through Java serialization only if each list instance
 * and each value put in an Object-typed field is itself Serializable or null.
 */
package com.ixvaria.charging.ui.qrcode.bean;

import java.io.Serializable;
import java.util.List;

public class ChargingPileBean implements Serializable{

    /**
     * A String here, while ChargingInBean.ListBean keeps stationId as an int, so moving the value
     * between them needs a conversion.
     */
    private String stationId;
    /**
     * A single figure kept apart from the balance list; nothing here keeps it equal to any entry
     * of that list or to their sum.
     */
    private double balanceAmount;
    private String stationName;
    /**
     * stationImgUrl, lgtt, latt, the two avail counts, stationDist, usingNum and status are typed
     * Object and hold whatever the filler assigns, so readers must test their type before use.
     */
    private Object stationImgUrl;
    private Object lgtt;
    private Object latt;
    private String addr;
    private String stationType;
    private Object availFastNum;
    private Object availSlowNum;
    private Object stationDist;
    private String csno;
    private String alias;
    private String chargeType;
    /**
     * The interface type is text here, whereas ChargingInBean.ListBean keeps an int interfaceType
     * plus a String interfaceTypeName.
     */
    private String interfaceTypeString;
    private double elecServiceFee;
    private Object usingNum;
    private int priceType;
    private String chargeCode;
    /**
     * status is an Object while pileStatus is an int; they are separate fields, and setting one
     * leaves the other unchanged.
     */
    private Object status;
    private boolean endable;
    private String pileNo;
    private String payWay;
    /**
     * The accessors carry the same spelling, so accessor-based mapping sees the property
     * electircalLoss.
     */
    private double electircalLoss;
    /**
     * powerRating is a String while outputVoltage is an int, so only outputVoltage can be used in
     * arithmetic without parsing.
     */
    private String powerRating;
    private int outputVoltage;
    private String parkingNo;
    private String pileSortNo;
    /**
     * Kept as text rather than a number, so it needs parsing before any arithmetic with the double
     * fees.
     */
    private String stopFee;
    private int pileStatus;
    /**
     * Defaults to false when the filler never sets it.
     */
    private boolean favorite;
    /**
     * Null until set; this list and the two below are stored and returned by reference, so edits
     * through a getter's result change this bean.
     */
    private List<GunBean> gun;
    private List<BalanceBean> balance;
    private List<ElecFeeDetailBean> elecFeeDetail;

    public List<GunBean> getGun() {
        return gun;
    }

    public void setGun(List<GunBean> gun) {
        this.gun = gun;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public double getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public Object getStationImgUrl() {
        return stationImgUrl;
    }

    public void setStationImgUrl(Object stationImgUrl) {
        this.stationImgUrl = stationImgUrl;
    }

    public Object getLgtt() {
        return lgtt;
    }

    public void setLgtt(Object lgtt) {
        this.lgtt = lgtt;
    }

    public Object getLatt() {
        return latt;
    }

    public void setLatt(Object latt) {
        this.latt = latt;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getStationType() {
        return stationType;
    }

    public void setStationType(String stationType) {
        this.stationType = stationType;
    }

    public Object getAvailFastNum() {
        return availFastNum;
    }

    public void setAvailFastNum(Object availFastNum) {
        this.availFastNum = availFastNum;
    }

    public Object getAvailSlowNum() {
        return availSlowNum;
    }

    public void setAvailSlowNum(Object availSlowNum) {
        this.availSlowNum = availSlowNum;
    }

    public Object getStationDist() {
        return stationDist;
    }

    public void setStationDist(Object stationDist) {
        this.stationDist = stationDist;
    }

    public String getCsno() {
        return csno;
    }

    public void setCsno(String csno) {
        this.csno = csno;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public String getInterfaceTypeString() {
        return interfaceTypeString;
    }

    public void setInterfaceTypeString(String interfaceTypeString) {
        this.interfaceTypeString = interfaceTypeString;
    }

    public double getElecServiceFee() {
        return elecServiceFee;
    }

    public void setElecServiceFee(double elecServiceFee) {
        this.elecServiceFee = elecServiceFee;
    }

    public Object getUsingNum() {
        return usingNum;
    }

    public void setUsingNum(Object usingNum) {
        this.usingNum = usingNum;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public String getChargeCode() {
        return chargeCode;
    }

    public void setChargeCode(String chargeCode) {
        this.chargeCode = chargeCode;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public boolean isEndable() {
        return endable;
    }

    public void setEndable(boolean endable) {
        this.endable = endable;
    }

    public String getPileNo() {
        return pileNo;
    }

    public void setPileNo(String pileNo) {
        this.pileNo = pileNo;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public double getElectircalLoss() {
        return electircalLoss;
    }

    public void setElectircalLoss(double electircalLoss) {
        this.electircalLoss = electircalLoss;
    }

    public String getPowerRating() {
        return powerRating;
    }

    public void setPowerRating(String powerRating) {
        this.powerRating = powerRating;
    }

    public int getOutputVoltage() {
        return outputVoltage;
    }

    public void setOutputVoltage(int outputVoltage) {
        this.outputVoltage = outputVoltage;
    }

    public String getParkingNo() {
        return parkingNo;
    }

    public void setParkingNo(String parkingNo) {
        this.parkingNo = parkingNo;
    }

    public String getPileSortNo() {
        return pileSortNo;
    }

    public void setPileSortNo(String pileSortNo) {
        this.pileSortNo = pileSortNo;
    }

    public String getStopFee() {
        return stopFee;
    }

    public void setStopFee(String stopFee) {
        this.stopFee = stopFee;
    }

    public int getPileStatus() {
        return pileStatus;
    }

    public void setPileStatus(int pileStatus) {
        this.pileStatus = pileStatus;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public List<BalanceBean> getBalance() {
        return balance;
    }

    public void setBalance(List<BalanceBean> balance) {
        this.balance = balance;
    }

    public List<ElecFeeDetailBean> getElecFeeDetail() {
        return elecFeeDetail;
    }

    public void setElecFeeDetail(List<ElecFeeDetailBean> elecFeeDetail) {
        this.elecFeeDetail = elecFeeDetail;
    }

    /**
     * One gun on the pile, tied to it only through the pileCode text; gunStatus and gunType are
     * raw ints with no constants or checks here, and read as 0 when unset.
     */
    public static class GunBean implements Serializable {

        private String id;
        private String gunCode;
        private int gunStatus;
        private String gunNum;
        private String pileCode;
        private int gunType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGunCode() {
            return gunCode;
        }

        public void setGunCode(String gunCode) {
            this.gunCode = gunCode;
        }

        public int getGunStatus() {
            return gunStatus;
        }

        public void setGunStatus(int gunStatus) {
            this.gunStatus = gunStatus;
        }

        public String getGunNum() {
            return gunNum;
        }

        public void setGunNum(String gunNum) {
            this.gunNum = gunNum;
        }

        public String getPileCode() {
            return pileCode;
        }

        public void setPileCode(String pileCode) {
            this.pileCode = pileCode;
        }

        public int getGunType() {
            return gunType;
        }

        public void setGunType(int gunType) {
            this.gunType = gunType;
        }
    }

    /**
     * One card with its balance; ownerName is Object, so serializing a BalanceBean needs that
     * value to be Serializable or null.
     */
    public static class BalanceBean implements Serializable{

        private double balance;
        private String chargingCardNo;
        private int chargingCardType;
        private Object ownerName;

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

        public Object getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(Object ownerName) {
            this.ownerName = ownerName;
        }
    }

    /**
     * Same fields as ChargeClosingBean.ElecFeeDetailBean but a distinct, Serializable class, so a
     * list of one type cannot be passed where a list of the other is expected.
     */
    public static class ElecFeeDetailBean implements Serializable {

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
         * go by accessors see timePeriods and tools that go by fields see freeTimePeriods.
         */
        public List<FreeTimePeriodsBean> getTimePeriods() {
            return freeTimePeriods;
        }

        public void setTimePeriods(List<FreeTimePeriodsBean> freeTimePeriods) {
            this.freeTimePeriods = freeTimePeriods;
        }

        /**
         * One time period of a price entry, carrying a price and a servicePrice that are stored
         * independently of the parent entry's own price.
         */
        public static class FreeTimePeriodsBean implements Serializable {

            /**
             * Defaults to 0 when unset, and nothing here checks that positions in a list are
             * distinct or in order.
             */
            private int position;
            private String timeQuantum;
            private double servicePrice;
            private double price;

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
