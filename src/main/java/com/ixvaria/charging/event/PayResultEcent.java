/*
 * Event holding errCode, which stays 1 until a sender assigns it.
 */
package com.ixvaria.charging.event;

public class PayResultEcent {
    public int errCode = 1;//1 初始值

}
