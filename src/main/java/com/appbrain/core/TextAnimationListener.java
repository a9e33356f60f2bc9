/*
 * Listener for the popup's margin animation: when the animation ends, it shows the label in the
 * popup and schedules an ActionRunnable that can reach the stored label, message and popup.
 */
package com.appbrain.core;

import android.view.animation.Animation;

final class TextAnimationListener implements Animation.AnimationListener {
  final String label;
  final String message;
  final ViewRepositionListener owner;

  TextAnimationListener(ViewRepositionListener viewRepositionListener, String label,
      String message) {
    owner = viewRepositionListener;
    this.label = label;
    this.message = message;
  }

  /**
   * No operation.
   */
  @Override
  public final void onAnimationRepeat(Animation animation) {
    // Empty.
  }

  /**
   * No operation.
   */
  @Override
  public final void onAnimationStart(Animation animation) {
    // Empty.
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    owner.popup.setText(label);
    // The runnable is posted on the popup view with a delay of 10 seconds.
    owner.popup.postDelayed(new ActionRunnable(this), 10 * 1000L);
  }
}
