/*
 * Contract for reading the chosen car brand and type, and styling the wheels.
 */
package com.ixvaria.charging.weight.WheelCarPicker;

public interface IWheelCarPicker {

    String getBrands();

    String getCarType();

    void setAtmospheric(boolean atmospheric);

    void setCurved(boolean curved);
}
