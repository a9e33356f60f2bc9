package api;

import com.appbrain.AdError;

/**
 * Listener of an interstitial's life: loaded, shown, clicked, closed or failed.
 */
public interface InterstitialAdListener {
  void onLoaded();

  void onShown();

  void onClicked();

  void onClosed(boolean completed);

  void onFailed(AdError error);
}
