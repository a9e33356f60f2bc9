/*
 * Declaration order fixes the ordinals, from RESPONSIVE at 0 to BLOCK at 3.
 */
package com.appbrain;

/**
 * Size of a banner in one dimension. RESPONSIVE picks LARGE on large screens and STANDARD
 * elsewhere.
 */
public enum BannerSize {
  RESPONSIVE,
  STANDARD,
  LARGE,
  BLOCK
}
