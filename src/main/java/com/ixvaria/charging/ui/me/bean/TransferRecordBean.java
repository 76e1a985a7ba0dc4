/*
 * Holds one page of transfer records, plus a flag read through isNext.
 */
package com.ixvaria.charging.ui.me.bean;

import java.util.List;

/**
 * 转账记录 (分页)
 */
public class TransferRecordBean {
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
        private String transferAccountId;
        private String ownerName;
        private String transferByPurse;
        /**
         * Amount as a double, as received.
         */
        private double transferAmount;
        /**
         * Kept as a string, as received, without parsing.
         */
        private String transferTime;

        public String getTransferAccountId() {
            return transferAccountId;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getTransferByPurse() {
            return transferByPurse;
        }

        public double getTransferAmount() {
            return transferAmount;
        }

        public String getTransferTime() {
            return transferTime;
        }
    }
}
