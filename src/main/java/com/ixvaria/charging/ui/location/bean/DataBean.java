/*
 * Serializable holder for a single public, mutable name field with no accessors.
 */
package com.ixvaria.charging.ui.location.bean;

import java.io.Serializable;

public class DataBean implements Serializable {

    public String name;

}
