// Stand-in for the Install Referrer client library's answer.
package com.android.installreferrer.api;

import android.os.Bundle;

/**
 * Lacks the library's getGooglePlayInstantParam.
 */
public class ReferrerDetails {
  private final Bundle data;

  public ReferrerDetails(Bundle data) {
    this.data = data;
  }

  public String getInstallReferrer() {
    return data.getString("install_referrer");
  }

  public long getReferrerClickTimestampSeconds() {
    return data.getLong("referrer_click_timestamp_seconds");
  }

  public long getInstallBeginTimestampSeconds() {
    return data.getLong("install_begin_timestamp_seconds");
  }
}
