/*
 * Holds pile details as public fields and adds getters that shape them for display. Text getters
 * replace a null or empty value with "--", the two _format_String getters pass the current prices
 * to UIUtils.moneyFormat, and the other getters return fields unchanged. There are no setters, so
 * fields are assigned directly. Inside this class the nested ElecFeeDetail takes precedence over
 * the package's top-level class of the same name.
 */
package com.ixvaria.charging.ui.location.bean;

import android.text.TextUtils;

import com.ixvaria.charging.utils.UIUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 电桩详情bean
 */
public class PileDetailBeen {

    public String addr;
    public String chargeCode;
    public String pileStatus;
    public String stationName;
    public String stopFee;
    /**
     * Money-like values are boxed Double, so they are null rather than 0.0 when absent;
     * balanceAmount is a BigDecimal, which keeps decimal amounts exact.
     */
    public Double electircalLoss;
    public boolean endable;
    public Double currentTimePrice;
    public boolean favorite;
    public String chargeType;
    public String parkingNo;
    public int stationId;
    public String stationType;
    public Integer priceType;
    public String pileNo;
    public String powerRating;
    public String interfaceTypeString;
    public String outputVoltage;
    public Double elecServiceFee;
    public BigDecimal balanceAmount;
    public Double currentTimServicePrice;
    public String csno;
    public int pileSortNo;
    public String payWay;
    public List<Balance> balance;
    public List<ElecFeeDetail> elecFeeDetail;


    public String getParkingNo() {
        // Returns "--" when parkingNo is null or "", e.g. "" becomes "--" while "B12" is returned
        // as is; every String getter here that uses TextUtils.isEmpty follows the same rule.
        return TextUtils.isEmpty(parkingNo) ? "--" : parkingNo;
    }

    public String getAddr() {
        return TextUtils.isEmpty(addr) ? "--" : addr;
    }


    public BigDecimal getBalanceAmount() {
        return balanceAmount;
    }

    public String getChargeCode() {
        return TextUtils.isEmpty(chargeCode) ? "--" : chargeCode;
    }

    public String getChargeType() {
        return TextUtils.isEmpty(chargeType) ? "--" : chargeType;
    }

    public String getCsno() {
        return TextUtils.isEmpty(csno) ? "--" : csno;
    }

    public Double getCurrentTimServicePrice() {
        return currentTimServicePrice;
    }

    public Double getCurrentTimePrice() {
        return currentTimePrice;
    }

    /**
     * Passes the boxed value as is, with no null check, so the result for an absent price depends
     * on UIUtils.moneyFormat.
     */
    public String getCurrentTimServicePrice_format_String() {
        return UIUtils.moneyFormat(currentTimServicePrice);
    }

    public String getCurrentTimePrice_format_String() {
        return UIUtils.moneyFormat(currentTimePrice);
    }

    public Double getElecServiceFee() {
        return elecServiceFee;
    }

    public Double getElectircalLoss() {
        return electircalLoss;
    }

    public boolean isEndable() {
        return endable;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public String getInterfaceTypeString() {
        return TextUtils.isEmpty(interfaceTypeString) ? "--" : interfaceTypeString;
    }

    public String getPayWay() {
        return TextUtils.isEmpty(payWay) ? "--" : payWay;
    }

    public String getPileNo() {
        return TextUtils.isEmpty(pileNo) ? "--" : pileNo;
    }

    public int getPileSortNo() {
        return pileSortNo;
    }

    public String getPileStatus() {
        return TextUtils.isEmpty(pileStatus) ? "--" : pileStatus;
    }

    /**
     * Unboxes priceType, so calling this while priceType is null throws NullPointerException;
     * check the field first when it may be absent.
     */
    public int getPriceType() {
        return priceType;
    }

    public int getStationId() {
        return stationId;
    }

    public String getStationName() {
        return TextUtils.isEmpty(stationName) ? "--" : stationName;
    }

    public String getStationType() {
        return TextUtils.isEmpty(stationType) ? "--" : stationType;
    }

    public String getStopFee() {
        return TextUtils.isEmpty(stopFee) ? "--" : stopFee;
    }

    public List<Balance> getBalance() {
        return balance;
    }

    public List<ElecFeeDetail> getElecFeeDetail() {
        return elecFeeDetail;
    }

    public static class Balance {
        public String chargingCardNo;
        public Double balance;
        public int chargingCardType; // 1 smc, 2 nfc, 3 umc, 4 云闪付
    }

    /**
     * List<ElecFeeDetail> above refers to this nested type; unlike the top-level class it is not
     * Serializable, has no "--" fallback for priceName and holds price as a nullable Double.
     */
    public static class ElecFeeDetail {
        public String priceName;
        public Double price;
        public List<FreeTimePeriods> freeTimePeriods;

        public static class FreeTimePeriods {
            public String timeQuantum;
            public Double price;
            public int position;
        }
    }


}
