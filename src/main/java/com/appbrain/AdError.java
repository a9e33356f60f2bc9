/*
 * Two failure reasons, NO_FILL and ERROR; there are no others.
 */
package com.appbrain;

/**
 * Why an interstitial could not be given.
 */
public enum AdError {
  NO_FILL,
  ERROR
}
