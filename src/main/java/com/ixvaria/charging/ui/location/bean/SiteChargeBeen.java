/*
 * Holds a count, a next flag and pile rows; the nested class named List shadows java.util.List, so
 * the field spells out java.util.List.
 */
package com.ixvaria.charging.ui.location.bean;

/**
 * 电站电桩列表bean
 */
public class SiteChargeBeen {

    public int totalNum;
    public boolean next ;
    public java.util.List<List> list;

    public static class List {
        public int pileId;
        public String pileCode;
        public String pileQrCode;
        public int chargeType;
        public int pileStatusCode;
        public Integer pileSortNo;
    }
}
