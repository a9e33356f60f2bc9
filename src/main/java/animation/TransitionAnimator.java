/*
 * Sets up layout animation for a banner root and animates margin changes. The constructor installs
 * a LayoutTransition, so show and hide, which only flip visibility, still get an animated resize
 * of that root.
 */
package animation;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

/**
 * Animates banner parts: margins moving to new values, and labels that appear or go.
 */
public final class TransitionAnimator {
  static final long DURATION_MS = 200;

  /**
   * The root resizes with an animation when a label inside it is shown or hidden; null for none.
   */
  public TransitionAnimator(View root) {
    if (root instanceof ViewGroup) {
      LayoutTransition transition = new LayoutTransition();
      // CHANGING is off by default in a LayoutTransition, so without this call the root would jump
      // to its new size instead of animating.
      transition.enableTransitionType(LayoutTransition.CHANGING);
      ((ViewGroup) root).setLayoutTransition(transition);
    }
  }

  public final void show(TextView label) {
    label.setVisibility(View.VISIBLE);
  }

  public final void hide(TextView label) {
    label.setVisibility(View.GONE);
  }

  /**
   * Moves the view's margins from their current values to the given ones over 200 ms.
   */
  public final void animateMargins(final View view, int left, int top, int right, int bottom,
      Animation.AnimationListener listener) {
    // The view's layout params must be MarginLayoutParams or this cast throws, and they are
    // changed in place on every frame.
    final ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    final int[] from = {p.leftMargin, p.topMargin, p.rightMargin, p.bottomMargin};
    final int[] to = {left, top, right, bottom};
    Animation anim = new Animation() {
      @Override
      protected void applyTransformation(float t, Transformation tr) {
        p.setMargins(step(0, t), step(1, t), step(2, t), step(3, t));
        view.requestLayout();
      }

      private int step(int i, float t) {
        // Linear step: going from a left margin of 0 to 40, t = 0.5 gives 0 + round(40 * 0.5) =
        // 20, and t = 1 gives exactly 40.
        return from[i] + Math.round((to[i] - from[i]) * t);
      }
    };
    anim.setDuration(DURATION_MS);
    anim.setAnimationListener(listener);
    view.startAnimation(anim);
  }
}
