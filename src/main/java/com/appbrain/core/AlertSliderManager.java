/*
 * Builds a slider bar at the bottom of an activity's content frame and removes it again. The bar
 * holds the ad message and a close cross. Every bar added is kept as a weak reference in
 * sliderViews, and dismiss removes them all and reports the outcome through AlertStateHelper.
 * showDelayed runs show on the main thread and waits 200 ms while the shared animating flag is
 * set. dismiss sets that flag, and SliderAnimationListener clears it when a slide-in ends. show
 * adds nothing when the content view is not a FrameLayout or already has a child carrying the
 * slider tag.
 */
package com.appbrain.core;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.async.DensityUtils;
import app.async.DeviceCompat;
import app.events.AlertMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper class to show Alert Slider ads.
 */
public final class AlertSliderManager {
  /**
   * Bound to the main looper, so show runs on the UI thread whichever thread calls showDelayed.
   */
  private static final Handler mainHandler = new Handler(Looper.getMainLooper());
  static boolean animating;
  // Contains WeakReference<View> views.
  static List sliderViews;

  /**
   * Shows the given alert slider ad.
   */
  static void show(Activity activity, AlertMessage ad, boolean animate) {
    // If the content root is not a FrameLayout, content stays null and show returns without adding
    // anything.
    View contentView = activity.findViewById(android.R.id.content);
    FrameLayout content = null;
    if (contentView instanceof FrameLayout) {
      content = (FrameLayout) contentView;
    }
    if (content != null) {
      boolean exists = false;
      // Looks for the tag that show sets on the bar below, so a second call on the same screen
      // adds no second bar.
      for (int i = 0; i < content.getChildCount(); i++) {
        View child = content.getChildAt(i);
        Object tag = child.getTag();
        if (tag != null && tag.equals("appbrain.internal.AppAlertSliderManager")) {
          exists = true;
          break;
        }
      }
      if (exists) {
        return;
      }

      // Theme 0 gives white text on translucent black and theme 1 black text on translucent white.
      // Any other theme keeps whatever colors SliderColors starts with.
      SliderColors colors = new SliderColors();
      switch (ad.getTheme()) {
        case 0:
          colors.textColor = 0xffffffff;
          colors.backgroundColor = 0xcc000000;
          colors.pressedColor = 0xcc444444;
          break;
        case 1:
          colors.textColor = 0xff000000;
          colors.backgroundColor = 0xccffffff;
          colors.pressedColor = 0xccbbbbbb;
          break;
      }
      // A 50 dp minimum bar height, also used below as the fixed width of the cross column, so the
      // cross sits in a square cell.
      int height = DensityUtils.dpToPxRounded(50);
      TextView textView = new TextView(activity);
      textView.setPadding(
          DensityUtils.dpToPxRounded(16),
          DensityUtils.dpToPxRounded(4),
          DensityUtils.dpToPxRounded(16),
          DensityUtils.dpToPxRounded(4));
      textView.setText(ad.getMessage());
      textView.setTextColor(colors.textColor);
      TextView crossView = new TextView(activity);
      crossView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
      crossView.setTextColor(colors.textColor);
      // Color 0 is fully transparent, so the cross shows only the bar's color until it is pressed.
      DeviceCompat.getInstance().setBackground(crossView, createBackground(0, colors.pressedColor));
      crossView.setGravity(Gravity.CENTER);
      crossView.setText("\u00D7");
      crossView.setOnClickListener(new ClickDispatcher(ad));
      LinearLayout layout = new LinearLayout(activity);
      // This tag is what the duplicate check above matches on.
      layout.setTag("appbrain.internal.AppAlertSliderManager");
      layout.setOrientation(LinearLayout.HORIZONTAL);
      DeviceCompat.getInstance().setBackground(layout,
          createBackground(colors.backgroundColor, colors.pressedColor));
      layout.setBaselineAligned(false);
      layout.setGravity(Gravity.CENTER_VERTICAL);
      layout.setMinimumHeight(height);
      // With width 0 and weight 1, the text takes all the width left after the cross.
      layout.addView(textView,
          new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
      layout.addView(crossView,
          new LinearLayout.LayoutParams(height, ViewGroup.LayoutParams.MATCH_PARENT));
      // Without an action only the cross reacts to taps; the rest of the bar is not clickable.
      if (ad.hasAction()) {
        layout.setOnClickListener(new AdViewClickHandler(ad, activity));
      }
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      params.gravity = Gravity.BOTTOM;
      content.addView(layout, params);

      if (sliderViews == null) {
        sliderViews = new ArrayList();
      }
      // Weak references let the bars of a finished activity be collected; dismiss skips references
      // that have been cleared.
      sliderViews.add(new WeakReference(layout));

      if (animate) {
        // Slides in from one full own height below its place to its final position.
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
            Animation.RELATIVE_TO_SELF, 0,
            Animation.RELATIVE_TO_SELF, 1,
            Animation.RELATIVE_TO_SELF, 0);
        anim.setDuration(200);
        anim.setAnimationListener(new SliderAnimationListener());
        layout.startAnimation(anim);
      }
    }
  }

  /**
   * The first argument is the normal (unpressed) color. The pressed state must be added first,
   * since StateListDrawable takes the first matching entry and the empty state set matches
   * everything.
   */
  private static Drawable createBackground(int clickColor, int pressedColor ){
    StateListDrawable backgroundState = new StateListDrawable();
    backgroundState.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
    backgroundState.addState(new int[]{}, new ColorDrawable(clickColor));
    return backgroundState;
  }

  /**
   * Shows the given slider on the main thread, 200 ms later if a slider was
   * dismissed before and is still animating.
   */
  static void showDelayed(Activity activity, AlertMessage ad) {
    // If an animation is pending, wait with the show.
    boolean animate = animating;
    // Example: after a dismiss, animating is true, so show runs 200 ms later and animates.
    // Otherwise it is posted with no delay and appears without animation.
    long delay = animate ? 200 : 0;
    mainHandler.postDelayed(new ResumeTask(activity, ad, animate), delay);
  }

  /**
   * Removes all shown sliders and reports the dismissal of the given ad.
   */
  static void dismiss(AlertMessage ad, boolean byUser) {
    List views = sliderViews;
    if (views != null) {
      for (WeakReference reference : (List<WeakReference>) views) {
        View view = (View) reference.get();
        if (view != null) {
          // Stops a slide-in that is still running so the slide-out can start.
          if (view.getAnimation() != null) {
            view.getAnimation().cancel();
          }
          if (view.getParent() != null) {
            // Only a visible bar gets the slide-out animation, but the view is removed from its
            // parent either way.
            if (view.isShown()) {
              TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                  Animation.RELATIVE_TO_SELF, 0,
                  Animation.RELATIVE_TO_SELF, 0,
                  Animation.RELATIVE_TO_SELF, 1);
              anim.setDuration(200);
              view.startAnimation(anim);
            }
            ((ViewGroup) view.getParent()).removeView(view);
          }
        }
      }
      // Emptied so a later dismiss does not touch views that are already gone.
      sliderViews.clear();
    }
    // Set even when there were no views, so the next showDelayed waits 200 ms and animates.
    animating = true;
    AlertStateHelper.setOutcome(ad, byUser);
  }
}
