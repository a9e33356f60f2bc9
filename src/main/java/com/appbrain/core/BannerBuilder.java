package com.appbrain.core;

import android.util.AttributeSet;
import android.util.Log;

import ads.AdIdentifier;
import ads.BannerListener;
import app.async.Logger;
import app.async.RandomUtils;
import com.appbrain.BannerSize;

/**
 * This receives the settings for a banner and passes it along once it's built.
 */
public final class BannerBuilder {

  /**
   * Volatile, so a listener set on one thread is visible to a thread reading it through
   * getListener.
   */
  volatile BannerListener listener;
  BannerSize widthMode;
  BannerSize heightMode;
  int titleStyle;
  int buttonStyle;
  int designStyle;
  int colorStyle;
  int appDesign;
  AdIdentifier adId;
  boolean testMode;
  String segment;
  boolean mediation;

  public BannerBuilder() {
    // Both dimensions start as RESPONSIVE until setSize is called.
    heightMode = BannerSize.RESPONSIVE;
    widthMode = heightMode;
  }

  /**
   * Builds the config from this builder.
   */
  public final BannerConfig build() {
    // The config copies the current fields, so later changes to this builder do not reach an
    // already built config.
    return new BannerConfig(this, (byte) 0);
  }

  /**
   * Sets the ad id for this banner. If the ad id is not a banner ad id, no ad
   * id will be used instead and a warning will be logged.
   */
  public final void setAdId(AdIdentifier id) {
    // Null is accepted and clears any previous ad id.
    if (id == null || id.isBanner()) {
      adId = id;
    } else {
      String message = "Ad id '" + id + "' is not a banner id. Using no ad id instead.";
      Logger.warnIllegalState(message);
      Log.println(Log.ERROR, "AppBrain", message);
      adId = null;
    }
  }

  /**
   * Sets the listener for banner events.
   */
  public final void setListener(BannerListener listener) {
    this.listener = listener;
  }

  public final BannerListener getListener() {
    return listener;
  }

  /**
   * Sets all the settings for this banner using XML attributes.
   * @param ad banner XML
   * @param isTest whether the ad is in test mode.
   */
  public final void readAttributes(AttributeSet ad, boolean isTest) {
    if (ad != null) {
      // -1 is what getAttributeIntValue returns when appDesign is absent, so appDesign stays -1 in
      // that case.
      int ns = -1;
      String namespace = "http://schemas.android.com/apk/lib/com.appbrain";
      appDesign = ad.getAttributeIntValue(namespace, "appDesign", ns);
      colorStyle =
          BannerConfig.readSetting(ad, isTest, "colors", AdLayouts.THEMES.length);
      titleStyle = BannerConfig.readSetting(ad, isTest, "title", BannerViewFactory.TITLE_INDICES.length);
      buttonStyle = BannerConfig.readSetting(ad, isTest, "button", BannerViewFactory.BUTTON_INDICES.length);
      designStyle = BannerConfig.readSetting(ad, isTest, "design",
          AdLayouts.TEXT_STYLES.length);
      // In test mode the adid attribute is ignored and adId keeps whatever was set earlier.
      if (!isTest) {
        String attr = ad.getAttributeValue(namespace, "adid");
        if (attr != null) {
          setAdId(AdIdentifier.fromString(attr));
        }
      }
    } else {
      // Without attributes, test mode leaves the four style fields at their current values;
      // otherwise each is a random index into its table.
      appDesign = -1;
      if (!isTest) {
        colorStyle = RandomUtils.nextInt(AdLayouts.THEMES.length);
        titleStyle = RandomUtils.nextInt(BannerViewFactory.TITLE_INDICES.length);
        buttonStyle = RandomUtils.nextInt(BannerViewFactory.BUTTON_INDICES.length);
        designStyle = RandomUtils.nextInt(AdLayouts.TEXT_STYLES.length);
      }
    }
  }

  /**
   * Sets the sizes for this banner.
   */
  public final void setSize(BannerSize widthMode, BannerSize heightMode) {
    this.widthMode = widthMode;
    this.heightMode = heightMode;
  }

  /**
   * Marks a banner that mediation shows, so it samples by "bmedsample".
   */
  public final void setMediation(boolean mediation) {
    this.mediation = mediation;
  }

  /**
   * Sets the test mode flag and the segment of this banner.
   */
  public final void setTestMode(boolean testMode, String segment) {
    this.testMode = testMode;
    this.segment = segment;
  }
}
