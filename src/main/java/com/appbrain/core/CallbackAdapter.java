/*
 * One adapter serves as impression listener, banner callback and value supplier for several
 * owners. Each callback switches on kind and casts owner, treating kind 0 as an InterstitialScreen
 * and any other kind as an AdViewController. get ignores kind and returns a device-derived id.
 */
package com.appbrain.core;

import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.async.AppContext;
import app.async.ValueSupplier;
import app.async.Sha256;
import app.mediation.BannerCallback;

/**
 * kind records which constructor was used: 0 interstitial, 1 AdViewController, 2 SdkController, 3
 * AppSettings.
 */
final class CallbackAdapter implements
    ImpressionListener,
    BannerCallback,
    ValueSupplier {
  public final int kind;
  final Object owner;

  public CallbackAdapter(InterstitialScreen interstitialScreen) {
    kind = 0;
    owner = interstitialScreen;
  }

  @Override
  public void onAdClicked() {
    // For an interstitial, a click only reports AD_CLICKED for the screen's ad id; for a banner,
    // the ad is released and then refreshed.
    switch (kind) {
      case 0: {
        // Report the click.
        CallbackRegistry.dispatch(((InterstitialScreen) owner).getAdId(), EventKind.AD_CLICKED);
        break;
      }
      default: {
        AdViewController.releaseAd((AdViewController) owner);
        // Refresh ad immediately
        ((AdViewController) owner).refreshAd();
        break;
      }
    }
  }

  @Override
  public void onPause() {
    // An interstitial treats a pause like the back key; a banner releases its ad and dismisses its
    // view state.
    switch (kind) {
      case 0: {
        ((InterstitialScreen) owner).onBackPressed();
        break;
      }
      default: {
        AdViewController.releaseAd((AdViewController) owner);
        ((AdViewController) owner).viewState.dismiss();
        break;
      }
    }
  }

  @Override
  public void onDestroy() {
    // reportDismissed sends DISMISSED at most once per screen, so repeated calls add no further
    // events.
    switch (kind) {
      case 0: {
        // Report that interstitial was dismissed
        InterstitialScreen.reportDismissed((InterstitialScreen) owner);
        break;
      }
      default: {
        ((AdViewController) owner).callback.notifyClick();
        break;
      }
    }
  }

  /** The interstitial page's close: as the back key. */
  @Override
  public void onClose() {
    onPause();
  }

  /** The interstitial page hands over to the offerwall. */
  @Override
  public void showOfferWall() {
    ((InterstitialScreen) owner).showOfferWall();
  }

  @Override
  public void onTracked() {
  }

  public CallbackAdapter(AdViewController adViewController) {
    kind = 1;
    owner = adViewController;
  }

  public CallbackAdapter(SdkController sdk) {
    kind = 2;
    owner = sdk;
  }

  public CallbackAdapter(AppSettings appSettings) {
    kind = 3;
    owner = appSettings;
  }

  @Override
  public Object get() {
    // ANDROID_ID may be null, and the fixed fallback makes sure a hash is still produced. The hash
    // is returned as lowercase hex without leading zeros.
    String deviceId = Settings.Secure.getString(AppContext.getContext().getContentResolver(),
        Settings.Secure.ANDROID_ID);
    if (deviceId == null) {
      deviceId = "testtest";
    }
    return Long.toHexString(Sha256.hash(deviceId));
  }

  @Override
  public void onPageReady(View v) {
    boolean show;
    // A null view means loading failed: the ad is released and the callback is told false.
    // Otherwise the view keeps its own width and height if it has layout params, or else fills the
    // width and wraps its height. It is then centered, added to the ad view, and the callback is
    // told true.
    if (v == null) {
      // There was a problem loading the ad. It should now be hidden.
      AdViewController.releaseAd((AdViewController) owner);
      show = false;
    } else {
      ViewGroup.LayoutParams lp = v.getLayoutParams();
      FrameLayout.LayoutParams lp2 =
          lp == null ? new FrameLayout.LayoutParams(
              android.widget.FrameLayout.LayoutParams.FILL_PARENT,
              android.widget.FrameLayout.LayoutParams.WRAP_CONTENT)
              : new FrameLayout.LayoutParams(lp);
      lp2.gravity = Gravity.CENTER;
      ((AdViewController) owner).adView.addContent(v, lp2);
      show = true;
    }
    ((AdViewController) owner).callback.notifyResult(show);
  }
}
