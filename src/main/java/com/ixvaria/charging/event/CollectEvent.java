/*
 * Event carrying one flag, isCollect, which the constructor assigns.
 */
package com.ixvaria.charging.event;

public class CollectEvent {

    public boolean isCollect;

    public CollectEvent(boolean isCollect) {
        this.isCollect = isCollect;
    }
}
