/*
 * Serializable station record with public fields; four text getters return "--" for null or empty
 * values, and two getters format the current prices through UIUtils.moneyFormat.
 */
package com.ixvaria.charging.ui.location.bean;

import android.text.TextUtils;

import com.ixvaria.charging.utils.UIUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 电站详情bean
 */
public class SiteBeen implements Serializable{


    public boolean isFavorite;
    public String addr;
    /**
     * lgtt and latt are Strings here rather than doubles as in ChargingDetailsBean, and timelimit
     * and stationDist are ints, so copying values between the two classes needs conversion.
     */
    public String lgtt;
    public String latt;
    public String stationName;
    public String stationType;
    public String type;
    public int totalPileNum;
    public int isOpen;
    public int availableNum;
    public int availableFastNum;
    public int availableSlowNum;
    public int usingNum;
    /**
     * Primitive doubles default to 0.0, so the formatted price getters receive 0.0 rather than
     * null when a price was never set.
     */
    public double currentTimePrice;
    public double currentTimServicePrice;
    public double elecServiceFee;
    public String stationId;
    public int priceType;
    public double electircalLoss;
    public String stopFee;
    public int stationDist;
    public List<ElecFeeDetail> elecFeeDetail;
    public int labelType;
    public int timelimit;
    public String interfaceType;

    public String getAddr() {
        return TextUtils.isEmpty(addr) ? "--" : addr;
    }

    public String getStationName() {
        return TextUtils.isEmpty(stationName) ? "--" : stationName;
    }

    public String getStationType() {
        return TextUtils.isEmpty(stationType) ? "--" : stationType;
    }

    public String getType() {
        return TextUtils.isEmpty(type) ? "--" : type;
    }

    public String getCurrentTimePrice_format_String() {
        return UIUtils.moneyFormat(currentTimePrice);
    }

    public String getcurrentTimServicePrice_format_String() {
        return UIUtils.moneyFormat(currentTimServicePrice);
    }
}
