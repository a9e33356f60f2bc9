/*
 * Holds a fixed copy of a BannerBuilder's settings, made through the package-private constructor
 * that build calls, so later builder changes don't reach a built config. It exposes the settings
 * through getters. It passes click and result events to the listener, printing and swallowing any
 * Throwable the listener throws. readSetting is the helper the builder uses to read a bounded
 * style index from XML attributes.
 */
package com.appbrain.core;

import android.util.AttributeSet;

import ads.AdIdentifier;
import ads.BannerListener;
import app.async.RandomUtils;
import com.appbrain.BannerSize;

/**
 * Config settings for a banner view.
 */
public final class BannerConfig {
  private final BannerListener listener;
  private final BannerSize widthMode;
  private final BannerSize heightMode;
  private final int titleStyle;
  private final int buttonStyle;
  private final int designStyle;
  private final int colorStyle;
  private final int appDesign;
  private final AdIdentifier adId;
  private final boolean testMode;
  private final String segment;
  private final boolean mediation;

  /**
   * Copies the settings of the given builder.
   */
  BannerConfig(BannerBuilder builder, byte _empty) {
    listener = builder.listener;
    titleStyle = builder.titleStyle;
    buttonStyle = builder.buttonStyle;
    colorStyle = builder.colorStyle;
    designStyle = builder.designStyle;
    appDesign = builder.appDesign;
    adId = builder.adId;
    widthMode = builder.widthMode;
    heightMode = builder.heightMode;
    testMode = builder.testMode;
    segment = builder.segment;
    mediation = builder.mediation;
  }

  /**
   * Reads an int from the appbrain attribute namespace, where -1 (also the value when the
   * attribute is missing) means unset. Unset gives 0 in test mode, or RandomUtils.nextInt(maxNum)
   * otherwise. An in-range value is used as is, and any other value falls back to 0. Example with
   * maxNum 4: 2 gives 2, 7 gives 0, and a missing attribute in test mode gives 0.
   */
  static int readSetting(AttributeSet ad, boolean isTest, String name, int maxNum) {
    int namespace = -1;
    int inv = ad.getAttributeIntValue(
        "http://schemas.android.com/apk/lib/com.appbrain", name, namespace);
    if (inv == -1) {
      return isTest ? 0 : RandomUtils.nextInt(maxNum);
    } else if (inv >= 0 && inv < maxNum) {
      return inv;
    } else {
      return 0;
    }
  }

  /**
   * Notifies the listener that the banner was clicked.
   */
  public final void notifyClick() {
    if (listener != null) {
      // Catching Throwable keeps a failing listener from breaking the caller's click handling.
      try {
        listener.onClick();
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Passes the given result to the listener.
   */
  public final void notifyResult(boolean success) {
    if (listener != null) {
      try {
        listener.onResult(success);
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
  }

  public final int getTitleStyle() {
    return titleStyle;
  }

  public final int getButtonStyle() {
    return buttonStyle;
  }

  public final int getColorStyle() {
    return colorStyle;
  }

  public final int getDesignStyle() {
    return designStyle;
  }

  public final int getAppDesign() {
    return appDesign;
  }

  public final AdIdentifier getAdId() {
    return adId;
  }

  public final BannerSize getWidthMode() {
    return widthMode;
  }

  public final BannerSize getHeightMode() {
    return heightMode;
  }

  public final boolean isTestMode() {
    return testMode;
  }

  public final String getSegment() {
    return segment;
  }

  /**
   * True for a banner that mediation shows as one of its networks.
   */
  public final boolean isMediation() {
    return mediation;
  }
}
