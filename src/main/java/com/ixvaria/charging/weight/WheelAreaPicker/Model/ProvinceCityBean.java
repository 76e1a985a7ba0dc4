/*
 * Holds the three-level province, city and district tree that WheelAreaPicker fills with Gson from
 * city.json, with fields named to match the JSON keys. Each level's toString returns its areaNm,
 * so an entry prints as its display name.
 */
package com.ixvaria.charging.weight.WheelAreaPicker.Model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 省市区数据类
 */
public class ProvinceCityBean implements Serializable {

    public Integer id;
    public String areaCd;
    public Integer areaLv;
    public String areaNm;
    public String uuid;
    /**
     * Cities of this province; WheelAreaPicker copies their areaNm values into the city wheel when
     * this province is selected.
     */
    public ArrayList<City> childrens;

    @Override
    public String toString() {
        return areaNm;
    }

    public static class City implements Serializable {
        public Integer id;
        public String areaCd;
        public String areaNm;
        public Integer areaLv;
        public String parentAreaCd;
        public String uuid;
        public ArrayList<XianQu> childrens; //当前城市下的 区县 集合

        @Override
        public String toString() {
            return areaNm;
        }
    }

    public static class XianQu implements Serializable {
        public Integer id;
        public String areaCd;
        public String areaNm;
        public Integer areaLv;
        public String parentAreaCd;
        public String uuid;

        @Override
        public String toString() {
            return areaNm;
        }
    }

}
