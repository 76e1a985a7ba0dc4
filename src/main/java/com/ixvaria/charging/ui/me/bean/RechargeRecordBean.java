/*
 * Holds one page of recharge records, plus a flag read through isNext.
 */
package com.ixvaria.charging.ui.me.bean;

import java.util.List;

/**
 * 充值记录 (分页)
 */
public class RechargeRecordBean {
    private boolean next;
    private List<ListBean> list;

    public boolean isNext() {
        return next;
    }

    /**
     * Records of this page in the order received; the value can be null if nothing filled it.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String purseType;
        /**
         * Amount as a double, as received.
         */
        private double rechargeAmount;
        /**
         * Kept as a string, as received, without parsing.
         */
        private String rechargeTime;
        private int rechargeChannel; //1 支付宝, 其余微信

        public String getId() {
            return id;
        }

        public String getPurseType() {
            return purseType;
        }

        public double getRechargeAmount() {
            return rechargeAmount;
        }

        public String getRechargeTime() {
            return rechargeTime;
        }

        public int getRechargeChannel() {
            return rechargeChannel;
        }
    }
}
