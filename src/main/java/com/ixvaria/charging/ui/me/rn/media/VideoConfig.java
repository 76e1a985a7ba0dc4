/*
 * Declares an empty VideoConfig class with no fields or methods.
 */
package com.ixvaria.charging.ui.me.rn.media;

public class VideoConfig {
}
