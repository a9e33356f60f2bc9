/*
 * A loading scene that also hosts a PromoLoader for the home screen. isLoaded and isLoading report
 * the loader's state, and startPulse narrows the range of the inherited bar animation.
 */
package com.privanex.hairclipper;

import promo.PromoLoader;

public class HomeAdsScene extends LoadingScene {
  final MainActivity activity;

  PromoLoader loader;

  public HomeAdsScene(MainActivity activity) {
    super(activity);
    this.activity = activity;

    loader =
        new PromoLoader(activity.activity, activity.font, activity.textureRegionN, "hair_clipper", this,
            new LoaderCallback(this, activity));
    // Z 20 keeps the loader above the loading text and bar at 10 and 11.
    attachChild(loader);
    loader.setZIndex(20);

    // Needed after setZIndex, which changes the index but not the draw order until the children
    // are sorted.
    sortChildren();
  }

  /**
   * Empties the bar's width from 7/9 to 0 over 2.8 s, keeping the height at 1, instead of from
   * full width.
   */
  @Override
  public void startPulse() {
    // Unregistering first keeps only one copy of pulse attached when startPulse is called more
    // than once.
    barFill.unregisterEntityModifier(pulse);
    pulse.reset(2.8f, (7f / 9f), 0f, 1f, 1f);
    barFill.registerEntityModifier(pulse);
  }

  public boolean isLoaded() {
    return loader.isLoaded();
  }

  public boolean isLoading() {
    return loader.isLoading();
  }
}
