package adinit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import adserver.AdServer;
import app.async.SharedPrefsManager;
import app.proto.mediation.AdNetwork;
import app.proto.mediation.ConfigRequest;
import app.proto.mediation.MediationConfig;
import com.appbrain.core.AppSettings;
import com.appbrain.core.ConfigCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** init starts the SDK: it sends "up" to the ad-server stand-in and keeps the settings answered. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
  @Test
  public void initSendsUpAndStoresTheSettings() throws Exception {
    // A normal permission is granted at install on a device; Robolectric needs it granted.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.INTERNET");
    AdServer.start(RuntimeEnvironment.getApplication());
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    AdNetworkSetup.init(activity);
    long deadline = System.currentTimeMillis() + 15000;
    while (System.currentTimeMillis() < deadline
        && SharedPrefsManager.getInstance().getSdkPrefs().getLong("last_rec_prf", 0) == 0) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    assertTrue(AdServer.received().toString(), AdServer.received().stream().anyMatch(r -> r.startsWith("up ")));
    assertEquals("0.05", AppSettings.getString("nbp", null));
    assertTrue(SharedPrefsManager.getInstance().getSdkPrefs().getLong("last_rec_prf", 0) > 0);
  }

  @Test
  public void theMediationClientGetsTheDataFileNetworksFromConf() throws Exception {
    AdServer.start(RuntimeEnvironment.getApplication());
    MediationConfig config = ConfigCache.getInstance().getConfig((ConfigRequest) ConfigRequest.newBuilder().build());
    assertEquals(1, config.getAdCount());
    assertEquals(AdNetwork.APPBRAIN, config.getAd(0).getNetwork());
    assertTrue(AdServer.received().stream().anyMatch(r -> r.startsWith("conf ")));
  }
}
