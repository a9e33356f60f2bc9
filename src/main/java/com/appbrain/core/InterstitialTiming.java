package com.appbrain.core;

import android.content.SharedPreferences;
import app.async.FilePrefs;
import app.async.SharedPrefsManager;
import app.events.OfferConfig;
import app.events.OfferConfigBuilder;

/**
 * Manages timing of interstitial offer wall impressions.
 */
public final class InterstitialTiming {

  /**
   * The byte argument is ignored.
   */
  InterstitialTiming(byte unused) {}

  /**
   * Builds an {@link OfferConfig} from the minimum interval setting (in
   * seconds) and the sampling rate setting.
   */
  private static OfferConfig buildConfig(String intervalKey, int defaultVal,
      String samplingKey) {
    // Touching SettingsHolder makes sure it is initialized.
    int ignored = SettingsHolder.MARKER;
    // Seconds to milliseconds. The 1000L forces long arithmetic, so large settings do not overflow
    // int. For example, 86400 becomes 86,400,000 ms.
    long minimumAge = AppSettings.getInt(intervalKey, defaultVal) * 1000L;
    // Math.random() is in [0, 1), so a rate of 1 (the default) always passes the sampling check
    // and a rate of 0 never does.
    double samplingRate = AppSettings.getDouble(samplingKey, 1);

    OfferConfigBuilder builder = OfferConfig.newBuilder();
    builder.setMinimumInterval(minimumAge);
    builder.setSamplingRate(samplingRate);
    return (OfferConfig) builder.build();
  }

  /**
   * Returns whether an interstitial may be loaded now, based on the last
   * interstitial load time.
   */
  public static boolean canShowInterstitial(OfferConfig config) {
    return isEligible("last_intload_time", config);
  }

  /**
   * Checks whether displaying is allowed given the current time, the time
   * stored under the given key, the configured minimum interval and the
   * sampling rate.
   */
  private static boolean isEligible(String availabilityTimeKey,
      OfferConfig offerConfig) {
    if (!SdkController.getInstance().isInitialized() || !ConnectivityCheck.isConnected()) {
      return false;
    }
    // A null config skips the interval and sampling checks. The initialization and connectivity
    // checks above still apply.
    if (offerConfig == null) {
      // Always allowed when not parameterized.
      return true;
    }
    int ignored = SettingsHolder.MARKER;
    FilePrefs prefs = SharedPrefsManager.getInstance().getSdkPrefs();
    long availabilityTime = prefs.getLong(availabilityTimeKey, 0);
    long currentTime = System.currentTimeMillis();
    // After the reset, the interval check is skipped for this call and only sampling decides.
    if (availabilityTime > currentTime) {
      // The stored time lies in the future (e.g. the system clock was changed),
      // so reset it.
      SharedPreferences.Editor editor = prefs.edit();
      editor.putLong(availabilityTimeKey, 0);
      SharedPrefsManager.applyEdits(editor);
    } else {
      // Not allowed while the minimum interval has not passed yet.
      if (availabilityTime > currentTime - offerConfig.getMinimumInterval()) {
        return false;
      }
    }
    // Sampling: randomly decide whether to show.
    if (Math.random() < offerConfig.getSamplingRate()) {
      return true;
    }
    return false;
  }

  /**
   * Returns the OfferConfig for interstitials.
   */
  public static OfferConfig getInterstitialConfig() {
    // The default interval of 0 leaves sampling as the only limit.
    return buildConfig("intldint", 0, "intldsam");
  }

  /**
   * Similarly returns an OfferConfig for Offerwall.
   */
  public static OfferConfig getOfferwallConfig() {
    return buildConfig("offerwall", 86400, "intshsam");
  }

  /**
   * Checks whether an offer may be shown and, if so, records the given load
   * time and the current time as last offer time.
   */
  synchronized final boolean tryShowOffer(OfferConfig offerConfig,
      long loadTime) {
    boolean isEligible = isEligible("last_offer_time", offerConfig);
    if (isEligible) {
      int ignored = SettingsHolder.MARKER;
      SharedPreferences.Editor settingsEditor =
          SharedPrefsManager.getInstance().getSdkPrefs().edit();
      // Stores the caller's time. last_offer_time gets the clock time instead.
      settingsEditor.putLong("last_intload_time", loadTime);
      settingsEditor.putLong("last_offer_time", System.currentTimeMillis());
      SharedPrefsManager.applyEdits(settingsEditor);
    }
    return isEligible;
  }
}
