package com.appbrain.core;

import android.view.View;
import android.view.ViewGroup;

import animation.TransitionAnimator;

final class MarginToggleListener implements View.OnClickListener {
  final TransitionAnimator animator;
  // View whose margins shall be changed.
  final View view;
  // Margins to animate to.
  final int marginLeft;
  final int marginTop;
  final int marginRight;
  final int marginBottom;

  MarginToggleListener(View view, TransitionAnimator animator, int marginLeft, int marginTop,
      int marginRight, int marginBottom) {
    this.view = view;
    this.animator = animator;
    this.marginLeft = marginLeft;
    this.marginTop = marginTop;
    this.marginRight = marginRight;
    this.marginBottom = marginBottom;
  }

  @Override
  public void onClick(View v) {
    // The view's layout params must be MarginLayoutParams.
    ViewGroup.MarginLayoutParams layoutParams =
        (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    // Only the left margin marks the expanded state. If marginLeft is 0, every click animates to
    // the stored margins.
    if (layoutParams.leftMargin != 0) {
      // Margins are set: animate back to zero margins.
      animator.animateMargins(view, 0, 0, 0, 0, null);
      return;
    }
    // Animate to the stored margins.
    animator.animateMargins(view, marginLeft, marginTop, marginRight, marginBottom, null);
    return;
  }
}
