package com.appbrain.core;

import android.view.animation.Animation;

/**
 * Clears the slider's animating flag once its show animation has ended.
 */
final class SliderAnimationListener implements Animation.AnimationListener {
  @Override
  public final void onAnimationEnd(Animation animation) {
    // Until this runs after a dismissal, showDelayed waits 200 ms and animates the next slider.
    AlertSliderManager.animating = false;
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {
  }

  @Override
  public final void onAnimationStart(Animation animation) {
  }
}
