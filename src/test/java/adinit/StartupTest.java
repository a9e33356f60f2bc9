/*
 * Checks SDK startup end to end under Robolectric. The local AdServer is started and init runs on
 * a real activity. The test then polls the SDK preferences until the stored settings, the package
 * scan and the referrer attempts are all recorded. It then searches the requests the server logged
 * for an "up" message and checks the ids and package count it carries, and that absent ids are
 * left out.
 */
package adinit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import adserver.AdServer;
import app.async.InstanceId;
import app.async.SharedPrefsManager;
import com.appbrain.core.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * init starts the SDK: its setup check passes (it throws within init when the manifest lacks the
 * SDK's entries), it sends "up" to the ad-server stand-in with the ids and figures it gathered,
 * keeps the settings answered, scans the packages and asks for the install referrer.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
  @Test
  public void initSendsUpWithWhatItGatheredAndStoresTheSettings() throws Exception {
    // A normal permission is granted at install on a device; Robolectric needs it granted.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.INTERNET");
    AdServer.start(RuntimeEnvironment.getApplication());
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    AdNetworkSetup.init(activity);
    // Polls for up to 15 s. Each round drains the main looper and sleeps 50 ms so background
    // threads can progress. All three markers must be set before the asserts run.
    long deadline = System.currentTimeMillis() + 15000;
    while (System.currentTimeMillis() < deadline
        && (SharedPrefsManager.getInstance().getSdkPrefs().getLong("last_rec_prf", 0) == 0
        || SharedPrefsManager.getInstance().getSdkPrefs().getLong("pref_vector_timestamp", 0) == 0
        || SharedPrefsManager.getInstance().getSdkPrefs().getInt("install_referrer_attempts", 0) < 5)) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    // The received list is the failure message, so a miss prints every request the server logged.
    assertTrue(AdServer.received().toString(), AdServer.received().stream().anyMatch(r -> r.startsWith("up {")));
    assertEquals("0.05", AppSettings.getString("nbp", null));
    assertTrue(SharedPrefsManager.getInstance().getSdkPrefs().getLong("last_rec_prf", 0) > 0);
    // The package scan has run and stored its figures.
    assertTrue(SharedPrefsManager.getInstance().getSdkPrefs().getLong("pref_vector_timestamp", 0) > 0);
    // Without the Play Store the referrer service is unavailable: each answer ends the connection
    // and the fetcher tries again, five times in all.
    assertEquals(5, SharedPrefsManager.getInstance().getSdkPrefs().getInt("install_referrer_attempts", 0));

    // The first "up" may go before the package scan has stored its figures; a later init (as on
    // the next start) sends the settings request again, with them.
    int before = AdServer.received().size();
    String up = null;
    deadline = System.currentTimeMillis() + 15000;
    while (up == null && System.currentTimeMillis() < deadline) {
      // Each round calls init again and looks only past the requests counted before, so the first
      // "up" can never end this loop.
      AdNetworkSetup.init(activity);
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(100);
      up = upSince(before);
    }
    // The trailing comma pins the whole id, so a longer id with the same prefix would not match.
    assertTrue(up, up.contains("instance id=" + InstanceId.getInstanceId() + ","));
    // Robolectric's device has no ANDROID_ID: the hash is that of the text the SDK uses instead.
    assertTrue(up, up.contains("device id=37268335dd693104,"));
    assertTrue(up, up.contains(",packages=0,"));
    // Without Play services and the Play Store there is no advertising id and no referrer.
    assertFalse(up, up.contains("advertising id") || up.contains("referrer"));
  }


  /** The first "up" the stand-in received after the given number of requests, or null. */
  private static String upSince(int from) {
    java.util.List<String> received = AdServer.received();
    // Only the tail from index from onward is searched, and the "up " prefix excludes other
    // request kinds.
    return received.subList(from, received.size()).stream().filter(r -> r.startsWith("up ")).findFirst().orElse(null);
  }
}
