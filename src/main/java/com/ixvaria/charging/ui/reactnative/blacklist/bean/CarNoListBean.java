/*
 * Carries one page of member search results. totalNum and next describe the whole result set, and
 * list holds the rows, each a CarNoBean with member, contact, card, plate and blacklist fields.
 * Both classes are Serializable and have only plain accessors with no logic, so any rules on the
 * values come from whatever fills them.
 */
package com.ixvaria.charging.ui.reactnative.blacklist.bean;

import java.io.Serializable;
import java.util.List;

public class CarNoListBean implements Serializable{

    private int totalNum;

    private boolean  next;

    /**
     * Null until setList is called. The list passed in is stored as the same reference, so later
     * changes to it also show through getList.
     */
    private List<CarNoBean> list;

    /**
     * CarNoBean is a non-static inner class. Each instance keeps a reference to an enclosing
     * CarNoListBean and can only be created through one. Serializing a row also serializes that
     * enclosing object.
     */
    public class CarNoBean implements Serializable{
        //会员id
        private String memberId;
        //会员号
        private String memberNo;
        //客户名称
        private String customerName;
        //自编码
        private String chargingCardSelfNo;
        //是否是黑名单用户
        private String isBlack;
        //电话号码
        private String phone;
        //最后一笔的充电订单状态
        private int lastOrderStatus;
        //车牌号
        private String carPlatNo;

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }
        public String getMemberId() {
            return memberId;
        }

        public void setMemberNo(String memberNo) {
            this.memberNo = memberNo;
        }
        public String getMemberNo() {
            return memberNo;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }
        public String getCustomerName() {
            return customerName;
        }

        public void setChargingCardSelfNo(String chargingCardSelfNo) {
            this.chargingCardSelfNo = chargingCardSelfNo;
        }
        public String getChargingCardSelfNo() {
            return chargingCardSelfNo;
        }

        /**
         * isBlack is held as a String, not a boolean, so callers compare its text rather than test
         * a flag.
         */
        public void setIsBlack(String isBlack) {
            this.isBlack = isBlack;
        }
        public String getIsBlack() {
            return isBlack;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
        public String getPhone() {
            return phone;
        }

        public void setLastOrderStatus(int lastOrderStatus) {
            this.lastOrderStatus = lastOrderStatus;
        }
        public int getLastOrderStatus() {
            return lastOrderStatus;
        }

        public void setCarPlatNo(String carPlatNo) {
            this.carPlatNo = carPlatNo;
        }
        public String getCarPlatNo() {
            return carPlatNo;
        }

    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setNext(boolean next) {
        this.next = next;
    }
    /**
     * The flag is read through getNext rather than isNext.
     */
    public boolean getNext() {
        return next;
    }

    public void setList(List<CarNoBean> list) {
        this.list = list;
    }
    public List<CarNoBean> getList() {
        return list;
    }

}
