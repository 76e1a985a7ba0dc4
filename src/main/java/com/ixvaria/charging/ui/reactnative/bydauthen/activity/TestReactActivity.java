/*
 * Holds a single protected method that returns one fixed component name string.
 */
package com.ixvaria.charging.ui.reactnative.bydauthen.activity;

public class TestReactActivity {

  protected String getMainComponentName() {
    return "CDYBydAuthenNavigator";
  }
}
