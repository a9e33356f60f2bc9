/*
 * Decides where a clicked offer leads and starts it from the given activity; a null activity does
 * nothing.
 */
package com.appbrain.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.async.Logger;

/**
 * Opens a clicked offer: its click URL is followed in the redirect screen, which hands the store
 * page it leads to on to the system; without one, its landing page or its store page is opened.
 */
final class ClickNavigator {
  private ClickNavigator() {
  }

  static void open(Activity activity, String packageName, ClickParams params) {
    if (activity == null) {
      return;
    }
    if (!TextUtils.isEmpty(params.clickUrl)) {
      Bundle args = new Bundle();
      args.putString("screen", "redirect");
      args.putString("url", params.clickUrl);
      new DispatchTask(activity, args).run();
      return;
    }
    String url;
    // A landing page counts only if it holds "://"; a bare value such as "details" falls back to
    // the store page for packageName.
    if (!TextUtils.isEmpty(params.landingPage) && params.landingPage.contains("://")) {
      url = params.landingPage;
    } else {
      url = "market://details?id=" + packageName;
    }
    try {
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    } catch (ActivityNotFoundException e) {
      // With no app to handle the URL, the click is only logged.
      Logger.debug("no activity for offer " + url, e);
    }
  }
}
