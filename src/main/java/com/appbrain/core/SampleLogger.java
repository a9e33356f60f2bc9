/*
 * Rate-limits and randomly samples impression reports. Banners and interstitials each have their
 * own instance and timestamp, so a report of one type does not block the other.
 */
package com.appbrain.core;

import android.os.SystemClock;

public final class SampleLogger {
   private static final SampleLogger bannerSampler = new SampleLogger();
   private static final SampleLogger interstitialSampler = new SampleLogger();
   /**
    * Starts at the minimum long value, so the first call always passes the time check.
    */
   private long lastSampleTime = Long.MIN_VALUE;

   // Reports at most once per 30 seconds, with probability 1 / 2^n taken from the setting.
   private void logSampled(String id, String settingName) {
      synchronized(this) {
         long now = SystemClock.elapsedRealtime();
         if (this.lastSampleTime >= now - 30000L) {
            return;
         }

         // The timestamp is set before the random draw, so a failed draw still blocks reports for
         // the next 30 seconds. Example: exponent 3 gives a divisor of 8, so only draws below
         // 0.125 report.
         this.lastSampleTime = now;
         int defaultSetting = SettingsHolder.MARKER;
         int exponent = AppSettings.getInt(settingName, 3);
         double random = Math.random();
         double divisor = (double)(1 << exponent);
         if (random >= 1.0D / divisor) {
            return;
         }

         EventReporter.getInstance().logSample(id, exponent);
      }
   }

   public static void logBannerSample(String id) {
      bannerSampler.logSampled(id, "bcsample");
   }

   public static void logInterstitialSample(String id) {
      interstitialSampler.logSampled(id, "icsample");
   }
}
