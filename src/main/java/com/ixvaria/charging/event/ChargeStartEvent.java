/*
 * Event class with no fields; its type alone is its whole content.
 */
package com.ixvaria.charging.event;

public class ChargeStartEvent {

}
