/*
 * Mutable ARGB defaults. The 0xcc alpha is 204 of 255, about 80% opaque.
 */
package com.appbrain.core;

/**
 * Colours of an alert slider: light text on a dark, translucent bar unless the theme says else.
 */
final class SliderColors {
  int textColor = 0xffffffff;
  int backgroundColor = 0xcc000000;
  int pressedColor = 0xcc444444;
}
