/*
 * Holds one page of station results as parsed from the server, with a total count, a time value, a
 * boolean flag and the list of station entries. Each ListBean entry carries a station's fields,
 * and a few getters reshape raw values for display: an empty third-party mark becomes "0", an
 * empty coordinate string becomes "--", and the two price fields are cut to two decimals.
 * HomeCollectHolder builds this class from a response through JSONUtils and copies getList into
 * its adapter's list, checking first that the bean and the list are not null.
 */
package com.ixvaria.charging.ui.home.bean;

import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Every field keeps the Java default until a setter or the parser fills it, so list stays null
 * when the data has no list.
 */
public class LocationBean  {
    private int totalNum;
    private double minTime;
    private boolean next;
    private ArrayList<ListBean> list;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public double getMinTime() {
        return minTime;
    }

    public void setMinTime(double minTime) {
        this.minTime = minTime;
    }

    public boolean isNext() {
        return next;
    }

    public void setNext(boolean next) {
        this.next = next;
    }

    public ArrayList<ListBean> getList() {
        return list;
    }

    public void setList(ArrayList<ListBean> list) {
        this.list = list;
    }

    /**
     * One station row; the Object-typed fields are only passed through as Object, so any caller
     * must inspect or cast them itself.
     */
    public static class ListBean {

        private                 Object bookable;
        private                 int availableFastNum;
        private                 Object usingNum;
        private                 int availableSlowNum;

        private                 Object token;
        private                 String stationId;
        private                 String stationName;
        private                 Object stationImg;
        private                 int timelimit;
        private                 String addr;
        private                 String stationType;
        private                 int stationDist;
        private                 Object stationPhone;
        private                 double lgtt;
        private                 double latt;
        /**
         * This one field is reached through two accessor pairs, isFavorite/setFavorite and
         * getIsFavorite/setIsFavorite, so a write through either pair is seen by both.
         */
        private                 boolean isFavorite;
        private                 Object elecServiceFee;
        private                 Object elecFeeDetail;

        private                 int priceType;

        private                 int labelType;

        /**
         * Unlike availableFastNum and availableSlowNum, which are ints, this count is kept as a
         * String and returned unchanged, null included.
         */
        private                 String availableNum; //可用枪位


        /**
         * These two prices are public boxed Doubles, so they may be null; both format getters call
         * doubleValue on them and need them set first.
         */
        public Double currentTimServicePrice;     //当前时段的服务费
        public Double currentTimePrice;           //当前时段的电价
        public String lonlat;

        private                 String thirdParty; //第三方标识，为空时按 "0" 处理

        private                 Object                    electircalLoss;           //电损


        public String getThirdParty() {
            // TextUtils.isEmpty is true for both null and "", so neither ever reaches the caller:
            // each comes back as "0".
            return TextUtils.isEmpty(thirdParty) ? "0" : thirdParty;
        }

        /**
         * True for any mark other than "0", for example "1" or "abc"; null and "" count as "0"
         * through getThirdParty and give false.
         */
        public boolean isThirdParty() {
          return !"0".equals(getThirdParty());
        }

        public void setThirdParty(String thirdParty) {
            this.thirdParty = thirdParty;
        }

        public Double getCurrentTimServicePrice() {
            return currentTimServicePrice;
        }

        /**
         * The pattern "#0.00" keeps at least one integer digit and exactly two decimals, and
         * RoundingMode.DOWN drops extra digits toward zero instead of rounding: 1.239 gives
         * "1.23", 0.5 gives "0.50", -1.239 gives "-1.23". The separator comes from the default
         * locale's format symbols.
         */
        public String getCurrentTimServicePrice_format_String(){
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            decimalFormat.setRoundingMode(RoundingMode.DOWN);
            return decimalFormat.format(currentTimServicePrice.doubleValue());
        }

        public void setCurrentTimServicePrice(Double currentTimServicePrice) {
            this.currentTimServicePrice = currentTimServicePrice;
        }

        public Double getCurrentTimePrice() {
            return currentTimePrice;
        }

        /**
         * Same two-decimal truncating format as the service price, applied to currentTimePrice, so
         * 0.899 gives "0.89".
         */
        public String getCurrentTimePrice_format_String(){
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            decimalFormat.setRoundingMode(RoundingMode.DOWN);
            return decimalFormat.format(currentTimePrice.doubleValue());
        }

        public void setCurrentTimePrice(Double currentTimePrice) {
            this.currentTimePrice = currentTimePrice;
        }

        /**
         * Null or empty coordinates come back as "--", so this getter never returns null or "".
         */
        public String getLonlat() {
            return TextUtils.isEmpty(lonlat) ? "--" : lonlat;
        }

        public void setLonlat(String lonlat) {
            this.lonlat = lonlat;
        }

        public boolean isFavorite() {
            return isFavorite;
        }

        public void setFavorite(boolean favorite) {
            isFavorite = favorite;
        }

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

        public int getStationDist() {
            return stationDist;
        }

        public void setStationDist(int stationDist) {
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

        public int getTimelimit() {
            return timelimit;
        }

        public void setTimelimit(int timelimit) {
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

        public Object getUsingNum() {
            return usingNum;
        }

        public void setUsingNum(Object usingNum) {
            this.usingNum = usingNum;
        }

        public int getAvailableSlowNum() {
            return availableSlowNum;
        }

        public void setAvailableSlowNum(int availableSlowNum) {
            this.availableSlowNum = availableSlowNum;
        }



        /**
         * Second accessor pair over the same isFavorite field as isFavorite/setFavorite above.
         */
        public boolean getIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(boolean favorite) {
            isFavorite = favorite;
        }

        public Object getElecServiceFee() {
            return elecServiceFee;
        }

        public void setElecServiceFee(Object elecServiceFee) {
            this.elecServiceFee = elecServiceFee;
        }

        public Object getElecFeeDetail() {
            return elecFeeDetail;
        }

        public void setElecFeeDetail(Object elecFeeDetail) {
            this.elecFeeDetail = elecFeeDetail;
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

        public String getAvailableNum() {
            return availableNum;
        }

        public void setAvailableNum(String availableNum) {
            this.availableNum = availableNum;
        }

        public Object getElectircalLoss() {
            return electircalLoss;
        }

        public void setElectircalLoss(Object electircalLoss) {
            this.electircalLoss = electircalLoss;
        }
    }
}
