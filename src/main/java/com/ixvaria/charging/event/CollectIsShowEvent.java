/*
 * Event carrying one flag, isShow, which the constructor assigns.
 */
package com.ixvaria.charging.event;

public class CollectIsShowEvent {

    public boolean isShow;

    public CollectIsShowEvent(boolean isShow) {
        this.isShow = isShow;
    }
}
