/*
 * One page of stations as Gson reads it: next says whether another page follows, and list holds
 * the stations. Each station carries its location, types, availability, distance and favourite
 * state, and formats its current-period prices to two truncated decimals.
 */
package com.ixvaria.charging.ui.location.bean;

import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 首页/搜索/筛选的站点分页列表 (/api/app/station/homeStationList), 同 LocationBean
 */
public class HomeStationListBean {
    /**
     * True while more pages follow, so a pager can tell when to stop requesting.
     */
    private boolean next;
    /**
     * Null when the reply omits the list.
     */
    private ArrayList<ListBean> list;

    public boolean isNext() {
        return next;
    }

    public ArrayList<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String stationId;
        private String stationName;
        private String addr;
        private double latt;
        private double lgtt;
        private String stationType;    //10 快充 20 慢充
        private String interfaceType;  //10 国标交流 20 国标直流 30 特斯拉
        private int labelType;
        private int priceType;
        private String availableNum;   //可用枪位
        private int stationDist;       //距离(米)
        private boolean isFavorite;

        /**
         * Public and boxed, so a station without current-period prices holds null here instead of
         * 0.
         */
        public Double currentTimServicePrice;     //当前时段的服务费
        public Double currentTimePrice;           //当前时段的电价

        private String thirdParty; //第三方标识，为空时按 "0" 处理

        /**
         * Null and empty both read as "0", so callers never see an empty marker.
         */
        public String getThirdParty() {
            return TextUtils.isEmpty(thirdParty) ? "0" : thirdParty;
        }

        public boolean isThirdParty() {
            // Any value other than "0", such as "1", marks a third-party station.
            return !"0".equals(getThirdParty());
        }

        public Double getCurrentTimeServicePrice() {
            return currentTimServicePrice;
        }

        /**
         * 截断到两位小数 (不四舍五入), 调用前须判空
         */
        public String getCurrentTimServicePrice_format_String() {
            // "#0.00" keeps a leading zero and two places: 1.239 becomes "1.23" and 0.5 becomes
            // "0.50".
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            decimalFormat.setRoundingMode(RoundingMode.DOWN);
            return decimalFormat.format(currentTimServicePrice.doubleValue());
        }

        public Double getCurrentTimePrice() {
            return currentTimePrice;
        }

        /**
         * Uses the same truncation as the service price; a null currentTimePrice makes doubleValue
         * throw, so check it first.
         */
        public String getCurrentTimePrice_format_String() {
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            decimalFormat.setRoundingMode(RoundingMode.DOWN);
            return decimalFormat.format(currentTimePrice.doubleValue());
        }

        public String getStationId() {
            return stationId;
        }

        public String getStationName() {
            return stationName;
        }

        public String getAddr() {
            return addr;
        }

        public double getLatt() {
            return latt;
        }

        public double getLgtt() {
            return lgtt;
        }

        public String getStationType() {
            return stationType;
        }

        public String getInterfaceType() {
            return interfaceType;
        }

        public int getLabelType() {
            return labelType;
        }

        public int getPriceType() {
            return priceType;
        }

        public String getAvailableNum() {
            return availableNum;
        }

        public int getStationDist() {
            return stationDist;
        }

        /**
         * Mutable, unlike the other fields, so the favourite state can be flipped locally.
         */
        public boolean getIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(boolean favorite) {
            isFavorite = favorite;
        }
    }
}
