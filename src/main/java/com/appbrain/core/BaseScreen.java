/*
 * Base for the SDK's full-screen pages: a subclass builds its content in createContent, and the
 * base keeps the ScreenHost, a light-themed Context around the host activity, and a dismissed flag
 * that lets the DISMISSED event go out at most once. The static decorate wraps a content view in
 * an optional border, a rounded background and padding sized to the screen. ScreenController
 * drives the lifecycle hooks and decides the back key through canHandleBack and isDismissible.
 */
package com.appbrain.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import app.async.DensityUtils;
import app.async.DeviceCompat;
import app.async.ThreadUtils;
import com.appbrain.BorderStyle;

/**
 * Base class for AppBrain screens.
 */
public abstract class BaseScreen {

  /**
   * The ad id comes from the host's "aid" argument and is -1 when it is absent; it keys the events
   * sent through CallbackRegistry.
   */
  static int readAid(ScreenHost host) {
    return host.getArguments().getInt("aid", -1);
  }

  public static View decorate(View view) {
    view.setMinimumWidth(DensityUtils.dpToPxRounded(288));
    FrameLayout border = null;
    BorderStyle borderStyle =
        SdkConfig.getInstance().getBorderStyle();
    // A border applies only when the configured style is set and is not NONE. The stroke width in
    // pixels is also the inner margin, so the content sits inside the stroke, and it is four times
    // the corner radius (an 8 px stroke gives a 2 px radius).
    if (borderStyle != null && borderStyle != BorderStyle.NONE) {
      // Show a border around the screen.
      int color =
          SdkConfig.getInstance().getBorderColor();
      int size = DensityUtils.dpToPxRounded(borderStyle.widthDp);
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
      layoutParams.setMargins(size, size, size, size);
      GradientDrawable border2 = new GradientDrawable();
      border2.setStroke(size, color);
      border2.setCornerRadius(size / 4f);
      border = new FrameLayout(view.getContext());
      DeviceCompat.getInstance().setBackground(border,
          border2);
      border.addView(view, layoutParams);
    }
    if (border != null) {
      view = border;
    } else {
      // Without a border the view's own background is rounded instead: a LayerDrawable is reduced
      // to its first layer, and a plain ColorDrawable is swapped for a GradientDrawable of the
      // same color, because only a GradientDrawable takes a corner radius here.
      Drawable background = view.getBackground();
      if (background instanceof LayerDrawable) {
        LayerDrawable ld = (LayerDrawable) background;
        if (ld.getNumberOfLayers() > 0) {
          background = ld.getDrawable(0);
        }
      }
      if (background instanceof ColorDrawable) {
        // Create a background so that we can set the corner radius to it.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(((ColorDrawable) background).getColor());
        DeviceCompat.getInstance().setBackground(view, drawable);
        background = drawable;
      }
      if (background instanceof GradientDrawable) {
        ((GradientDrawable) background).setCornerRadius(DensityUtils.dpToPxRounded(2f));
      }
    }
    // Use a larger padding on larger screens.
    float paddingDp = 8;
    // Padding is 32 dp on large screens, 16 dp when the smallest width is at least 360 dp, and 8
    // dp otherwise. It goes on the wrapper from ConnectivityCheck.wrap, not on the view itself.
    if (ThreadUtils.isLargeScreen(view.getContext())) {
      paddingDp = 32;
    } else {
      Configuration configuration = view.getContext().getResources().getConfiguration();
      if (configuration.smallestScreenWidthDp >= 360) {
        paddingDp = 16;
      }
    }
    int mixPadding = DensityUtils.dpToPxRounded(paddingDp);
    View localVideoContainer = ConnectivityCheck.wrap(view, null);
    localVideoContainer.setPadding(mixPadding, mixPadding, mixPadding, mixPadding);
    return localVideoContainer;
  }

  /**
   * Reports the dismissal of the screen once, if the host is ready.
   */
  static void reportDismissed(BaseScreen screen) {
    // If the host is not ready, nothing is sent and the flag stays false, so a later call can
    // still report.
    if (!screen.dismissed && screen.isHostReady()) {
      screen.dismissed = true;
      CallbackRegistry.dispatch(readAid(screen.host), EventKind.DISMISSED);
    }
  }

  private final Context context;

  final ScreenHost host;

  boolean dismissed;

  protected BaseScreen(ScreenHost host) {
    this.host = host;
    // Wrap the activity with the light device default theme.
    this.context = new ContextThemeWrapper(host.getActivity(),
        android.R.style.Theme_DeviceDefault_Light);
    getScreenName();
  }

  /**
   * Creates the main content.
   */
  protected abstract View createContent(Bundle arguments, Bundle savedInstanceState);

  /**
   * Returns the full content view.
   */
  protected View getCachedView() {
    return null;
  }

  protected boolean canHandleBack() {
    return false;
  }

  protected final int getAdId() {
    return readAid(host);
  }

  protected final Context getContext() {
    return context;
  }

  protected abstract String getScreenName();

  protected final Activity getActivity() {
    return host.getActivity();
  }

  protected void onFinished() {}

  /**
   * The host is closed only while it is not ready; a ready host stays open.
   */
  protected void onBackPressed() {
    if (!host.isReady()) {
      host.close();
    }
  }

  protected void onPause() {}

  protected void onResume() {}

  protected void saveState(Bundle outState) {}

  /**
   * Setting the flag without a dispatch means reportDismissed will not send DISMISSED for this
   * screen.
   */
  protected final void markDismissed() {
    dismissed = true;
  }

  protected boolean isDismissible() {
    return this instanceof AppPopupScreen;
  }

  protected final boolean isHostReady() {
    return host.isReady();
  }

  protected final boolean isHostVisible() {
    return host.isInForeground();
  }
}
