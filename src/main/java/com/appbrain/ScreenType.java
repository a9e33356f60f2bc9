/*
 * Two modes, FULLSCREEN and DIALOG; declaration order sets their ordinals.
 */
package com.appbrain;

/**
 * How an interstitial screen is shown.
 */
public enum ScreenType {
  FULLSCREEN,
  DIALOG
}
