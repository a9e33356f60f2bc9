/*
 * A single constant, so every caller passes SMART.
 */
package com.appbrain;

/**
 * Kind of interstitial content; SMART lets the server choose.
 */
public enum AdType {
  SMART
}
