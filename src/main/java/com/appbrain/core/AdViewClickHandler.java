/*
 * One click listener serves three kinds of view, and the constructor used decides which: mode 0
 * toggles a title view through its animator, mode 1 opens a banner's offer and reports the click,
 * and any other mode answers an alert and shows its full text. target and owner are plain Objects
 * whose real types depend on the mode, so each branch casts them back.
 */
package com.appbrain.core;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import animation.TransitionAnimator;
import app.async.ThreadUtils;
import app.events.AlertMessage;

/**
 * mode selects the behavior: 0 toggles the title view, 1 handles a banner click, 2 opens a slider.
 */
final class AdViewClickHandler implements View.OnClickListener {
  AdViewClickHandler(BannerRenderer renderer, String landingPage) {
    mode = 1;
    owner = renderer;
    target = landingPage;
  }

  /**
   * Set up a click listener for the button that toggles the popup details
   * showing the AppTitle.
   */
  /* package */ AdViewClickHandler(
      TextView appTitletextView, TransitionAnimator animator) {
    mode = 0;
    this.target = appTitletextView;
    this.owner = animator;
  }

  /**
   * Set up a click listener that opens the slider for the given event.
   */
  AdViewClickHandler(AlertMessage event, Activity activity) {
    mode = 2;
    target = event;
    owner = activity;
  }

  /**
   * Fixed by the constructor, it decides how onClick casts target and owner, so a mismatch would
   * throw ClassCastException.
   */
  public final int mode;

  final Object target;
  final Object owner;

  @Override
  public final void onClick(View v) {
    switch (mode) {
      case 0: {
        // Only GONE counts as hidden. An INVISIBLE view is treated as shown and hidden again.
        if (((TextView) target).getVisibility() == View.GONE) {
          ((TransitionAnimator) owner).show((TextView) target);
        } else {
          ((TransitionAnimator) owner).hide((TextView) target);
        }
        break;
      }
      case 1: {
        // The renderer's ad fields are read at click time, not when the listener is built, so the
        // click follows whatever ad the renderer holds now.
        Activity activity = ThreadUtils.getActivity(((BannerRenderer) owner).context);
        String offerId = ((BannerRenderer) owner).adInfo.offerId;
        String packageName = ((BannerRenderer) owner).adInfo.packageName;
        boolean trackable = ((BannerRenderer) owner).adInfo.trackable;
        String clickUrl = ((BannerRenderer) owner).adInfo.clickUrl;
        int index = ((BannerRenderer) owner).adInfo.index;
        // Here target is the landing page that was passed to the banner constructor.
        ClickNavigator.open(activity, packageName,
            new ClickParams(trackable, offerId, (String) target, clickUrl, index));
        // Only trackable ads are tracked. The click is always reported to the banner config.
        if (trackable) {
          // Track this impression.
          EventQueueHolder.instance.recordStats(offerId, (String) target, clickUrl);
        }
        ((BannerRenderer) owner).config.notifyClick();
        break;
      }
      // Catches mode 2 and any other value.
      default: {
        // The event is marked seen before the slider is shown.
        AlertSliderManager.dismiss((AlertMessage) target, true);
        AlertLauncher.launch((Activity) owner, ((AlertMessage) target).getTitle(),
            ((AlertMessage) target).getMessage());
        break;
      }
    }
  }
}
