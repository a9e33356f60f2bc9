package com.appbrain.core;

/**
 * A static holder for the shared {@link InterstitialTiming} instance.
 */
final class TimingHolder {
  /**
   * Single instance, created when the class is initialized. The constructor ignores its byte
   * argument.
   */
  static final InterstitialTiming timing = new InterstitialTiming((byte) 0);
}
