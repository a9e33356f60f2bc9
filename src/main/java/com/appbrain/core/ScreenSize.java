/*
 * Holds the display size in density-independent units together with the raw density dpi.
 */
package com.appbrain.core;

import android.util.DisplayMetrics;

import app.async.AppContext;

public final class ScreenSize {
   int width;
   int height;
   int densityDpi;

   /**
    * The no-argument form leaves all three fields at zero.
    */
   public ScreenSize() {
   }

   public ScreenSize(int width, int height, int densityDpi) {
      this.width = width;
      this.height = height;
      this.densityDpi = densityDpi;
   }

   /**
    * Divides the pixel sizes by density and truncates: 1080 × 1920 px at density 2.625 gives 411 ×
    * 731.
    */
   public static ScreenSize fromDisplay() {
      DisplayMetrics metrics = AppContext.getContext().getResources().getDisplayMetrics();
      float widthPixels = (float)metrics.widthPixels;
      float density = metrics.density;
      int heightDP = (int)((float)metrics.heightPixels / density);
      return new ScreenSize((int)(widthPixels / density), heightDP, metrics.densityDpi);
   }

   public int getMinSize() {
      return Math.min(this.width, this.height);
   }

   public int getWidth() {
      return this.width;
   }

   public int getHeight() {
      return this.height;
   }

   public int getDensityDpi() {
      return this.densityDpi;
   }
}
