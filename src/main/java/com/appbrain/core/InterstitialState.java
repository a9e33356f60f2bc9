package com.appbrain.core;

/**
 * Enum for the state of an InterstitialController. It is used internally to track what action
 * should happen if a request is done.
 */
enum InterstitialState {
  CLOSED,
  PRELOADING,
  PRELOADED,
  PRELOAD_SCHEDULED,
  SHOWING,
  SHOWING_WITHOUT_PRELOAD,
  /**
   * Showing, with a preload to run once the interstitial is dismissed.
   */
  SHOWING_WITH_PENDING_PRELOAD
}
