/*
 * Holds the app's custom push-message permission name as a constant.
 */
package com.ixvaria.charging;

public final class Manifest {

  public static final class permission {

    public static final String JPUSH_MESSAGE = "com.ixvaria.charging.permission.JPUSH_MESSAGE";
  }
}
