/*
 * Contract for reading the chosen province, city and area, and hiding area.
 */
package com.ixvaria.charging.weight.WheelAreaPicker;

/**
 * 获取省市区指定方法
 */
public interface IWheelAreaPicker {

    String getArea();

    String getCity();

    String getProvince();

    void hideArea();
}
