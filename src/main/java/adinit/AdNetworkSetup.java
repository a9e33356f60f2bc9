package adinit;

import android.app.Activity;

import app.async.AppContext;
import com.appbrain.core.Settings2;

/**
 * The host's one call that starts the ad SDK, once the player has consented.
 */
public final class AdNetworkSetup {
  private AdNetworkSetup() {
  }

  public static void init(Activity activity) {
    AppContext.init(activity);
    Settings2.getInstance().init(activity);
  }
}
