/*
 * Starts the SDK in two steps: AppContext.init stores the application context first, and then
 * SdkController's own init runs with the same activity.
 */
package adinit;

import android.app.Activity;

import app.async.AppContext;
import com.appbrain.core.SdkController;

/**
 * The host's one call that starts the ad SDK, once the player has consented.
 */
public final class AdNetworkSetup {
  private AdNetworkSetup() {
  }

  public static void init(Activity activity) {
    AppContext.init(activity);
    SdkController.getInstance().init(activity);
  }
}
