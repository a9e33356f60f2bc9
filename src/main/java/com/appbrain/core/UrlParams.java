/*
 * Builds a string of query parameters by appending "&name=value" pairs in call order. Each
 * with-method returns the same builder, so calls can be chained.
 */
package com.appbrain.core;

final class UrlParams {
   private final StringBuilder params = new StringBuilder();

   /**
    * Names and values are appended as given; no URL encoding is applied here.
    */
   private UrlParams appendParam(String name, String value) {
      this.params.append("&");
      this.params.append(name);
      this.params.append("=");
      this.params.append(value);
      return this;
   }

   public final UrlParams withImpressionType(int type) {
      this.appendParam("it", String.valueOf(type));
      return this;
   }

   public final UrlParams withIdentifier(String identifier) {
      this.appendParam("ic", identifier);
      return this;
   }

   public final UrlParams withSmallMode(boolean smallMode) {
      String size;
      if (smallMode) {
         size = "1";
      } else {
         size = "0";
      }

      // Booleans become "1" or "0"; for example, withImpressionType(2).withSmallMode(true) yields
      // "&it=2&sm=1".
      this.appendParam("sm", size);
      return this;
   }

   public final UrlParams withBannerType(int bannerType) {
      this.appendParam("bt", String.valueOf(bannerType));
      return this;
   }

   public final UrlParams withTag(String tag) {
      // A null tag adds nothing.
      if (tag != null) {
         this.appendParam("tag", tag);
      }

      return this;
   }

   public final UrlParams withMobileBanner(boolean enabled) {
      String mobileBanner;
      if (enabled) {
         mobileBanner = "1";
      } else {
         mobileBanner = "0";
      }

      this.appendParam("mb", mobileBanner);
      return this;
   }

   public final UrlParams withId(int id) {
      this.appendParam("id", String.valueOf(id));
      return this;
   }

   /**
    * Returns an empty string if nothing was added; otherwise the result starts with "&".
    */
   public final String toString() {
      return this.params.toString();
   }
}
