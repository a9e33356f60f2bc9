/*
 * Reacts to a banner load result: mode 0 takes a Boolean and either loads the banner or clears the
 * layout; any other mode applies the given view factory.
 */
package com.appbrain.core;

import app.async.ResultCallback;

/**
 * Callback for banner loading.
 */
final class BannerCallback implements ResultCallback {
  public final int mode;
  final BannerController owner;

  public BannerCallback(BannerController bannerController, int mode) {
    this.mode = mode;
    owner = bannerController;
  }

  @Override
  public void onResult(Object r) {

    switch (mode) {
    case 0:

      if ((Boolean) r) {
        BannerController.loadBanner(owner);
      } else {
        BannerController.applyLayout(owner, null);
      }
      return;
    default:
      ViewFactory vf = (ViewFactory) r;
      // A null factory falls back to a static banner built from the controller's settings.
      if (vf == null) {
        vf = BannerViewFactory.create(owner.host.getContext(), owner.settings);
      }
      BannerController.applyLayout(owner, vf);
    }
    return;
  }
}
