/*
 * Runs one deferred call on an ImpressionBridge, chosen by kind: 0 sends the impression, and any
 * other value asks the bridge's listener for the offerwall.
 */
package com.appbrain.core;

final class ImpressionBridgeTask implements Runnable {
  final ImpressionBridge target;
  public final int kind;

  public ImpressionBridgeTask(ImpressionBridge impressionBridge, int kind) {
    this.kind = kind;
    // Both branches store the same bridge, so kind has an effect only in run().
    switch (kind) {
    case 1:
      this.target = impressionBridge;
      break;
    default:
      this.target = impressionBridge;
      break;
    }
  }

  @Override
  public final void run() {
    // Kind 0 sends an impression. Any other value, including 1, calls listener.showOfferWall().
    switch (kind) {
    case 0:
      target.sendImpression();
      break;
    default:
      target.listener.showOfferWall();
      break;
    }
  }
}
