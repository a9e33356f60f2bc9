package adinit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import adserver.AdServer;
import app.async.SharedPrefsManager;
import com.appbrain.core.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * init starts the SDK: its setup check passes (it throws within init when the manifest lacks the
 * SDK's entries), it sends "up" to the ad-server stand-in, keeps the settings answered, scans
 * the packages and asks for the install referrer.
 */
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
        && (SharedPrefsManager.getInstance().getSdkPrefs().getLong("last_rec_prf", 0) == 0
        || SharedPrefsManager.getInstance().getSdkPrefs().getLong("pref_vector_timestamp", 0) == 0
        || SharedPrefsManager.getInstance().getSdkPrefs().getInt("install_referrer_attempts", 0) < 5)) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    // "up" carries the client's session figures (field 1), as every request to the API server does.
    assertTrue(AdServer.received().toString(), AdServer.received().stream().anyMatch(r -> r.startsWith("up {1:<")));
    assertEquals("0.05", AppSettings.getString("nbp", null));
    assertTrue(SharedPrefsManager.getInstance().getSdkPrefs().getLong("last_rec_prf", 0) > 0);
    // The package scan has run and stored its figures.
    assertTrue(SharedPrefsManager.getInstance().getSdkPrefs().getLong("pref_vector_timestamp", 0) > 0);
    // Without the Play Store the referrer service is unavailable: each answer ends the connection
    // and the fetcher tries again, five times in all.
    assertEquals(5, SharedPrefsManager.getInstance().getSdkPrefs().getInt("install_referrer_attempts", 0));
  }
}
