package com.appbrain.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.async.Logger;

/**
 * Opens a clicked offer.
 */
final class ClickNavigator {
  private ClickNavigator() {
  }

  static void open(Activity activity, String packageName, ClickParams params) {
    if (activity == null) {
      return;
    }
    String url;
    if (!TextUtils.isEmpty(params.clickUrl)) {
      url = params.clickUrl;
    } else if (!TextUtils.isEmpty(params.landingPage) && params.landingPage.contains("://")) {
      url = params.landingPage;
    } else {
      url = "market://details?id=" + packageName;
    }
    try {
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    } catch (ActivityNotFoundException e) {
      Logger.debug("no activity for offer " + url, e);
    }
  }
}
