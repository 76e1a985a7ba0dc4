/*
 * Holds one response about charging in progress: a token, a flag for whether several orders may
 * run at once, a total count and a list of per-order entries that carry station, timing, fee and
 * energy figures. The outer class and ListBean each declare only a constructor that reads a fixed
 * subset of fields from a Parcel in a fixed order, so neither has a no-argument constructor. Every
 * other method just reads or writes one field. Both implement Serializable, so Java
 * deserialization can also build them, and it does so without calling those constructors.
 */
package com.ixvaria.charging.ui.qrcode.bean;

import android.os.Parcel;

import java.io.Serializable;
import java.util.List;

public class ChargingInBean implements Serializable {

    /**
     * Not read by the Parcel constructor, so it stays null after one; only the setter or
     * deserialization fills it.
     */
    private String waitForChargingCsno;

    private String token;
    private boolean allowMultiOrder;
    /**
     * Set on its own, so nothing here keeps it equal to the size of list.
     */
    private int total;
    /**
     * Typed Object and never read from a Parcel; it holds whatever the filler assigns, or null.
     */
    private Object pilestatus;
    /**
     * Null after the Parcel constructor and until set; stored and returned by reference, so edits
     * through the getter's result change this bean.
     */
    private List<ListBean> list;

    /**
     * Reads token, then one byte for allowMultiOrder, then total; the writer must have put the
     * same three values in this order, or each read picks up another field's data.
     * waitForChargingCsno, pilestatus and list are not read and stay null.
     */
    protected ChargingInBean(Parcel in) {
        token = in.readString();
        // Any nonzero byte reads as true and only 0 reads as false.
        allowMultiOrder = in.readByte() != 0;
        total = in.readInt();
    }

    public String getWaitForChargingCsno() {
        return waitForChargingCsno;
    }

    public void setWaitForChargingCsno(String waitForChargingCsno) {
        this.waitForChargingCsno = waitForChargingCsno;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isAllowMultiOrder() {
        return allowMultiOrder;
    }

    public void setAllowMultiOrder(boolean allowMultiOrder) {
        this.allowMultiOrder = allowMultiOrder;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public Object getPilestatus() {
        return pilestatus;
    }

    public void setPilestatus(Object pilestatus) {
        this.pilestatus = pilestatus;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order entry in the list; its fee, energy and time fields are plain values put in by
     * deserialization, the Parcel constructor or the setters, and nothing is recomputed from them.
     */
    public static class ListBean implements Serializable {

        private String orderId;
        private boolean finish;
        private Object retain;
        private String csno;
        private Object alias;
        private String type;
        /**
         * An int here, whereas ChargingPileBean keeps its interface type as the String
         * interfaceTypeString.
         */
        private int interfaceType;
        private String interfaceTypeName;
        private String stationName;
        private String addr;
        private String startTime;
        /**
         * Both timestamps are Strings with no parsing or ordering check, so nothing here ensures
         * nowTime is not before startTime.
         */
        private String nowTime;
        /**
         * parkTimeLen and parkFee are Object while chargeTimeLen and the other fees are numbers,
         * so these two need a type check before any arithmetic.
         */
        private Object parkTimeLen;
        private int chargeTimeLen;
        private Object parkFee;
        private double elecFee;
        private double serviceFee;
        /**
         * Stored as given; no code here checks that it equals elecFee plus serviceFee.
         */
        private double totalFee;
        private double chargeEnergy;
        /**
         * An int here, while ChargingPileBean keeps stationId as a String, so moving the value
         * between them needs a conversion.
         */
        private int stationId;
        /**
         * lgtt and latt are Strings here, while ChargingPileBean keeps fields of the same names as
         * Object.
         */
        private String lgtt;
        private String latt;
        private int status;
        /**
         * Because the field name starts with is, the accessors become isIsBalanceEnough and
         * setIsBalanceEnough, and accessor-based tools see a property named isBalanceEnough.
         */
        private boolean isBalanceEnough;

        private boolean endable;

        public boolean isEndable() {
            return endable;
        }

        public void setEndable(boolean endable) {
            this.endable = endable;
        }

        /**
         * Reads 21 of the 25 fields in this exact order; retain, alias, parkTimeLen and parkFee
         * are skipped and stay null. Reordering these reads, or adding one without matching the
         * writer, shifts every later value onto the wrong field.
         */
        protected ListBean(Parcel in) {
            orderId = in.readString();
            // Like endable and isBalanceEnough below, a nonzero byte means true.
            finish = in.readByte() != 0;
            csno = in.readString();
            type = in.readString();
            interfaceType = in.readInt();
            interfaceTypeName = in.readString();
            stationName = in.readString();
            addr = in.readString();
            startTime = in.readString();
            nowTime = in.readString();
            chargeTimeLen = in.readInt();
            elecFee = in.readDouble();
            serviceFee = in.readDouble();
            totalFee = in.readDouble();
            chargeEnergy = in.readDouble();
            stationId = in.readInt();
            lgtt = in.readString();
            latt = in.readString();
            status = in.readInt();
            // endable is read before isBalanceEnough, the reverse of their declaration order, so a
            // writer must follow this read order and not the field list.
            endable = in.readByte() != 0;
            isBalanceEnough = in.readByte() != 0;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public boolean isFinish() {
            return finish;
        }

        public void setFinish(boolean finish) {
            this.finish = finish;
        }

        public Object getRetain() {
            return retain;
        }

        public void setRetain(Object retain) {
            this.retain = retain;
        }

        public String getCsno() {
            return csno;
        }

        public void setCsno(String csno) {
            this.csno = csno;
        }

        public Object getAlias() {
            return alias;
        }

        public void setAlias(Object alias) {
            this.alias = alias;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getInterfaceType() {
            return interfaceType;
        }

        public void setInterfaceType(int interfaceType) {
            this.interfaceType = interfaceType;
        }

        public String getInterfaceTypeName() {
            return interfaceTypeName;
        }

        public void setInterfaceTypeName(String interfaceTypeName) {
            this.interfaceTypeName = interfaceTypeName;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getNowTime() {
            return nowTime;
        }

        public void setNowTime(String nowTime) {
            this.nowTime = nowTime;
        }

        public Object getParkTimeLen() {
            return parkTimeLen;
        }

        public void setParkTimeLen(Object parkTimeLen) {
            this.parkTimeLen = parkTimeLen;
        }

        public int getChargeTimeLen() {
            return chargeTimeLen;
        }

        public void setChargeTimeLen(int chargeTimeLen) {
            this.chargeTimeLen = chargeTimeLen;
        }

        public Object getParkFee() {
            return parkFee;
        }

        public void setParkFee(Object parkFee) {
            this.parkFee = parkFee;
        }

        public double getElecFee() {
            return elecFee;
        }

        public void setElecFee(double elecFee) {
            this.elecFee = elecFee;
        }

        public double getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(double serviceFee) {
            this.serviceFee = serviceFee;
        }

        public double getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(double totalFee) {
            this.totalFee = totalFee;
        }

        public double getChargeEnergy() {
            return chargeEnergy;
        }

        public void setChargeEnergy(double chargeEnergy) {
            this.chargeEnergy = chargeEnergy;
        }

        public int getStationId() {
            return stationId;
        }

        public void setStationId(int stationId) {
            this.stationId = stationId;
        }

        public String getLgtt() {
            return lgtt;
        }

        public void setLgtt(String lgtt) {
            this.lgtt = lgtt;
        }

        public String getLatt() {
            return latt;
        }

        public void setLatt(String latt) {
            this.latt = latt;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isIsBalanceEnough() {
            return isBalanceEnough;
        }

        public void setIsBalanceEnough(boolean isBalanceEnough) {
            this.isBalanceEnough = isBalanceEnough;
        }

    }
}
