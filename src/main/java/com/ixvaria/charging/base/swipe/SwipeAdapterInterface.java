/*
 * Declares how an adapter supplies the swipe layout resource id for a given item position.
 */
package com.ixvaria.charging.base.swipe;

public interface SwipeAdapterInterface {
    int getSwipeLayoutResourceId(int position);
}
