/*
 * Checks how AppSettings.applySettings handles a Wrapper batch built by AdServer: items that set
 * or remove a value, and the two flags that clear server settings or the extra storage. setUp
 * seeds "rules_kept" and "rules_gone" in the int prefs and "rules_extra" in the ext prefs, so the
 * reach of each flag shows in what survives.
 */
package com.appbrain.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import adserver.AdServer;
import app.async.AppContext;
import app.async.SharedPrefsManager;
import app.events.Wrapper;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Wrapper's items and clear flags, applied through AppSettings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {
  @Before
  public void setUp() {
    AppContext.init(RuntimeEnvironment.getApplication());
    SharedPreferences.Editor server = SharedPrefsManager.getInstance().getIntPrefs().edit();
    server.putString("rules_kept", "1").putString("rules_gone", "x").commit();
    SharedPrefsManager.getInstance().getExtPrefs().edit().putString("rules_extra", "a").commit();
  }

  private static void apply(byte[] batch) throws Exception {
    // The batch is wrapped and parsed back, so the settings are applied from a parsed Wrapper and
    // not from the raw bytes.
    Wrapper reply = Wrapper.parseFrom(AdServer.wrapper(batch));
    assertTrue(reply.hasBatch());
    AppSettings.getInstance().applySettings(reply.getBatch());
  }

  @Test
  public void itemsSetAndRemoveAndTheExtraFlagClearsExtrasOnly() throws Exception {
    // The server items set nbp and remove rules_gone through the removal flag, and the extra list
    // adds rules_new. The last argument clears the extra storage only.
    apply(AdServer.batch(
        Arrays.asList(AdServer.item("nbp", "0.25", false), AdServer.item("rules_gone", null, true)),
        Collections.singletonList(AdServer.item("rules_new", "b", false)), false, true));
    assertEquals(0.25, AppSettings.getDouble("nbp", 0.05), 0.0);
    assertNull(AppSettings.getString("rules_gone", null));
    // rules_kept survives because the item clear flag is false. rules_extra is gone and rules_new
    // has been added.
    assertEquals(1, AppSettings.getInt("rules_kept", 0));
    assertNull(AppSettings.getInstance().getStorage().get("rules_extra", null));
    assertEquals("b", AppSettings.getInstance().getStorage().get("rules_new", null));
    // Applying any batch stamps last_rec_prf with a positive time.
    assertTrue(SharedPrefsManager.getInstance().getSdkPrefs().getLong("last_rec_prf", 0) > 0);
  }

  @Test
  public void theItemFlagClearsServerSettingsBeforeItsItems() throws Exception {
    // The item flag wipes the seeded server settings before the batch's own item is written, so
    // convoff is set while rules_kept is gone. The extra storage is left alone.
    apply(AdServer.batch(Collections.singletonList(AdServer.item("convoff", "1", false)),
        Collections.<byte[]>emptyList(), true, false));
    assertNull(AppSettings.getString("rules_kept", null));
    assertEquals(1, AppSettings.getInt("convoff", 0));
    assertEquals("a", AppSettings.getInstance().getStorage().get("rules_extra", null));
  }
}
