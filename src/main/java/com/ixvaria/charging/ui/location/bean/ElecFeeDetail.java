/*
 * Serializable fee entry with a price, a name and a list of period rows; getPriceName substitutes
 * "--" when the name is null or empty.
 */
package com.ixvaria.charging.ui.location.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ElecFeeDetail implements Serializable{
    public double price;
    public String priceName;
    public List<FreeTimePeriods> freeTimePeriods;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Returns "--" for null or "" but passes whitespace such as " " through unchanged, and the
     * public field still holds the raw value.
     */
    public String getPriceName() {
        return TextUtils.isEmpty(priceName) ? "--" : priceName ;
    }

    public void setPriceName(String priceName) {
        this.priceName = priceName;
    }

    public List<FreeTimePeriods> getFreeTimePeriods() {
        return freeTimePeriods;
    }

    public void setFreeTimePeriods(List<FreeTimePeriods> freeTimePeriods) {
        this.freeTimePeriods = freeTimePeriods;
    }
}
