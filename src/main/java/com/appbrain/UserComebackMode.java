/*
 * Stored ordinals are 0, 1 and 2 in this order, so reordering the constants would change what
 * saved settings mean.
 */
package com.appbrain;

/**
 * Whether an interstitial is shown when the user comes back to the app; stored by ordinal.
 */
public enum UserComebackMode {
  FROM_DASHBOARD,
  OFF,
  ON
}
