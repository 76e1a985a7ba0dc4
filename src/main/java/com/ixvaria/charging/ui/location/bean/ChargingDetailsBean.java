/*
 * Holds one charging station's details as mutable fields with plain getters and setters, plus
 * nested fee records in which each ElecFeeDetailBean carries a named price and a list of
 * FreeTimePeriodsBean rows. No method computes, validates or converts anything, so each getter
 * returns exactly what its setter last stored. Fields that were never set keep Java defaults: null
 * for references, 0 or 0.0 for numbers and false for booleans. Several fields are typed Object, so
 * callers must cast or check the runtime type before using them.
 */
package com.ixvaria.charging.ui.location.bean;

import java.util.List;

public class ChargingDetailsBean {

    /**
     * Object-typed, like lonlat, stationPhone, stationImg, bookable and type, so these accept any
     * value, including null, and carry no type information for callers.
     */
    private Object token;
    private String stationId;
    private String stationName;
    /**
     * lgtt and latt are separate doubles and are independent of lonlat; nothing here keeps the
     * three in step, so updating one leaves the others unchanged.
     */
    private double lgtt;
    private double latt;
    private Object lonlat;
    private String addr;
    private int stationType;
    private double stationDist;
    private Object stationPhone;
    private Object stationImg;
    /**
     * timelimit is a String here, while SiteBeen declares its timelimit as an int, so moving the
     * value between the two classes needs a conversion.
     */
    private String timelimit;
    private Object bookable;
    private int availableFastNum;  //空闲快充枪
    private int usingNum;
    private int availableSlowNum; //空闲慢充
    /**
     * availableNum is stored on its own and is not summed from the fast and slow counts; e.g.
     * setting availableFastNum to 2 and availableSlowNum to 3 leaves availableNum at its last set
     * value, which is 0 by default.
     */
    private int availableNum;
    /**
     * The getter for this field is isIsFavorite, so under JavaBeans naming the property is
     * isFavorite rather than favorite.
     */
    private boolean isFavorite;
    private double elecServiceFee;
    private int priceType;
    private int labelType;
    private double electircalLoss;
    private Object type;
    private String stopFee;
    private String interfaceType;
    /**
     * Null until setElecFeeDetail is called, so code that iterates it must handle null as well as
     * an empty list.
     */
    private List<ElecFeeDetailBean> elecFeeDetail;

    public Object getToken() {
        return token;
    }

    public void setToken(Object token) {
        this.token = token;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public double getLgtt() {
        return lgtt;
    }

    public void setLgtt(double lgtt) {
        this.lgtt = lgtt;
    }

    public double getLatt() {
        return latt;
    }

    public void setLatt(double latt) {
        this.latt = latt;
    }

    public Object getLonlat() {
        return lonlat;
    }

    public void setLonlat(Object lonlat) {
        this.lonlat = lonlat;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public int getStationType() {
        return stationType;
    }

    public void setStationType(int stationType) {
        this.stationType = stationType;
    }

    public double getStationDist() {
        return stationDist;
    }

    public void setStationDist(double stationDist) {
        this.stationDist = stationDist;
    }

    public Object getStationPhone() {
        return stationPhone;
    }

    public void setStationPhone(Object stationPhone) {
        this.stationPhone = stationPhone;
    }

    public Object getStationImg() {
        return stationImg;
    }

    public void setStationImg(Object stationImg) {
        this.stationImg = stationImg;
    }

    public String getTimelimit() {
        return timelimit;
    }

    public void setTimelimit(String timelimit) {
        this.timelimit = timelimit;
    }

    public Object getBookable() {
        return bookable;
    }

    public void setBookable(Object bookable) {
        this.bookable = bookable;
    }

    public int getAvailableFastNum() {
        return availableFastNum;
    }

    public void setAvailableFastNum(int availableFastNum) {
        this.availableFastNum = availableFastNum;
    }

    public int getUsingNum() {
        return usingNum;
    }

    public void setUsingNum(int usingNum) {
        this.usingNum = usingNum;
    }

    public int getAvailableSlowNum() {
        return availableSlowNum;
    }

    public void setAvailableSlowNum(int availableSlowNum) {
        this.availableSlowNum = availableSlowNum;
    }

    public int getAvailableNum() {
        return availableNum;
    }

    public void setAvailableNum(int availableNum) {
        this.availableNum = availableNum;
    }

    public boolean isIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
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

    public int getLabelType() {
        return labelType;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public double getElectircalLoss() {
        return electircalLoss;
    }

    public void setElectircalLoss(double electircalLoss) {
        this.electircalLoss = electircalLoss;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public String getStopFee() {
        return stopFee;
    }

    public void setStopFee(String stopFee) {
        this.stopFee = stopFee;
    }

    public String getInterfaceType() {
        return interfaceType;
    }

    public void setInterfaceType(String interfaceType) {
        this.interfaceType = interfaceType;
    }

    /**
     * Returns the stored list itself, not a copy, and the setter keeps the caller's reference, so
     * a change made through either reference shows up in this bean.
     */
    public List<ElecFeeDetailBean> getElecFeeDetail() {
        return elecFeeDetail;
    }

    public void setElecFeeDetail(List<ElecFeeDetailBean> elecFeeDetail) {
        this.elecFeeDetail = elecFeeDetail;
    }

    /**
     * Static nested class, so instances can be created without an enclosing ChargingDetailsBean.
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
         * The accessors are named getTimePeriods and setTimePeriods while the field is
         * freeTimePeriods, so field-based matching sees freeTimePeriods and JavaBeans property
         * matching sees timePeriods.
         */
        public List<FreeTimePeriodsBean> getTimePeriods() {
            return freeTimePeriods;
        }

        public void setTimePeriods(List<FreeTimePeriodsBean> freeTimePeriods) {
            this.freeTimePeriods = freeTimePeriods;
        }

        /**
         * Each row keeps price and servicePrice as separate doubles, and nothing here combines
         * them; e.g. a row with price 0.8 and servicePrice 0.4 keeps both values as set, and any
         * sum such as 1.2 must be formed by the caller.
         */
        public static class FreeTimePeriodsBean {

            private String timeQuantum;
            private double price;
            /**
             * position is a plain int that defaults to 0, so an unset row cannot be told apart
             * from a row at position 0.
             */
            private int position;
            private double servicePrice;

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

            public String getTimeQuantum() {
                return timeQuantum;
            }

            public void setTimeQuantum(String timeQuantum) {
                this.timeQuantum = timeQuantum;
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
