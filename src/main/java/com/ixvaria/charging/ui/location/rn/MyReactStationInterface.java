/*
 * Lists the actions JS can trigger natively; MyReactStationModule exposes each one and forwards
 * the call to an implementation of this interface.
 */
package com.ixvaria.charging.ui.location.rn;

import com.facebook.react.bridge.Callback;

public interface MyReactStationInterface {
    void logout();

    void navigateToStation(String stationLongitude,String stationLatitude);

    void       fetchPileQrCode(String pileCode,Callback callback);
    void         saveQrCodeImage(String pileCode);
    void              copyPileCode(String pileCode);

    void recharge();

    void handleAndroidBack();

    void showFeedback();
}
