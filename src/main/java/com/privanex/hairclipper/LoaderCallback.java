/*
 * Receives promo events: the two event callbacks forward to analytics and the debug log, closing
 * restores the scene, and finishing either starts a UiPostThread or lets the owner's loader
 * proceed.
 */
package com.privanex.hairclipper;

import android.util.Log;

import promo.PromoListener;

class LoaderCallback implements PromoListener {
  final HomeAdsScene owner;

  LoaderCallback(HomeAdsScene owner, MainActivity activity) {
    this.owner = owner;
  }

  @Override
  public void onSecondaryEvent(String message, String key) {
    owner.activity.logAnalyticsEvent(message, key);
    Log.d("MYLOG", message + key);
  }

  @Override
  public void onEvent(String message, String key) {
    owner.activity.logAnalyticsEvent(message, key);
    Log.d("MYLOG", message + key);
  }

  @Override
  public void onClose(String message, String key) {
    owner.activity.restoreScene();
  }

  @Override
  public void onFinished(String messageOne, String messageTwo) {
    // The dialog thread is started only while the promo scene is current.
    if (owner.activity.currentSceneName.equals("promoScene")) {
      new UiPostThread(owner).start();
    } else {
      owner.loader.proceed();
    }
  }
}
