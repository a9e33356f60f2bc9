package com.appbrain;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import api.InterstitialAdListener;

/**
 * The interstitial a host creates with d(), listens to with j(), preloads with f() and shows with
 * l(). Until the SDK's own interstitial path is joined here, there is no ad to give: l() reports
 * NO_FILL to the listener.
 */
public final class m_2 {
  private InterstitialAdListener listener;

  public static m_2 d() {
    return new m_2();
  }

  public m_2 j(InterstitialAdListener listener) {
    this.listener = listener;
    return this;
  }

  public void f(Context context) {
  }

  public boolean l(Context context) {
    final InterstitialAdListener target = listener;
    if (target != null) {
      new Handler(Looper.getMainLooper()).post(() -> target.onFailed(AdError.NO_FILL));
    }
    return false;
  }
}
