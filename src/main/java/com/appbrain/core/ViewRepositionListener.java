package com.appbrain.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import animation.TransitionAnimator;

import java.util.Locale;

final class ViewRepositionListener implements View.OnClickListener {
  // The popup view.
  final TextView popup;
  // The original text view.
  final TextView anchor;
  // The layout to which the popup is added.
  final RelativeLayout container;
  // The Transition animator which animates the popup.
  final TransitionAnimator animator;

  ViewRepositionListener(TextView popup, TextView anchor, RelativeLayout container,
      TransitionAnimator transitionAnimator) {
    this.popup = popup;
    this.anchor = anchor;
    this.container = container;
    animator = transitionAnimator;
  }

  @Override
  public final void onClick(View v) {
    // A popup that has a parent is already shown. Further clicks do nothing until it is removed.
    if (popup.getParent() != null) {
      // The popup already exists.
      return;
    }
    // Inserts the popup at the same location as the anchor.
    ViewGroup parent = (ViewGroup) anchor.getParent();
    int left = anchor.getLeft();
    int top = anchor.getTop();
    // Right and bottom are distances from the anchor's edges to the parent's far edges, which is
    // what margins measure.
    int right = parent.getWidth() - anchor.getRight();
    int bottom = parent.getHeight() - anchor.getBottom();
    // Correct for different parents.
    while (parent != container) {
      ViewGroup nextParent = (ViewGroup) parent.getParent();
      left += parent.getLeft();
      top += parent.getTop();
      right += nextParent.getWidth() - parent.getRight();
      bottom += nextParent.getHeight() - parent.getBottom();
      parent = nextParent;
    }
    ViewGroup.MarginLayoutParams mlp = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    mlp.leftMargin = left;
    mlp.topMargin = top;
    mlp.rightMargin = right;
    mlp.bottomMargin = bottom;
    // The popup is added over the anchor and then animated to zero margins.
    popup.setLayoutParams(mlp);
    // The popup starts with margins that exactly cover the anchor.
    container.addView(popup);
    // Forces to relayout, so the size of the popup will be updated.
    popup.requestLayout();
    Locale locale = container.getResources().getConfiguration().locale;
    String text = anchor.getText().toString();
    // The label uses the device language. The anchor's text is passed along as the message.
    String label = LocalizedText.getText(17, locale.getLanguage());
    // Animates the popup.
    animator.animateMargins(popup, 0, 0, 0, 0, new TextAnimationListener(this, label, text));
  }
}
