/*
 * A single constant, so every caller passes SMART.
 */
package com.appbrain;

/**
 * Look of an interstitial; SMART lets the server choose.
 */
public enum AdTheme {
  SMART
}
