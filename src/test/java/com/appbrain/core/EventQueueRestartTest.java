/*
 * Checks that an event recorded through AppEventQueue is written to the SDK preferences under
 * "SendAppEvents" and then sent to AdServer when a second queue flushes. The order matters: the
 * context is initialised, the server started, the event recorded, and only then is a new queue
 * built and flushed. The test ends by checking that the stored entry was emptied after the send.
 */
package com.appbrain.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import adserver.AdServer;
import app.async.AppContext;
import app.async.SharedPrefsManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Events kept in the SDK's preferences survive a restart and are then sent to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EventQueueRestartTest {
  @Test
  public void queuedEventsAreKeptAndSentAfterARestart() throws Exception {
    AppContext.init(RuntimeEnvironment.getApplication());
    AdServer.start(RuntimeEnvironment.getApplication());
    AppEventQueue.getInstance().recordStats("com.example.game", "click-data", "queued_click");
    // The empty default stands for "nothing stored", so a length above zero proves the event
    // reached the preferences and was not only held by the first queue.
    String stored = SharedPrefsManager.getInstance().getSdkPrefs().getString("SendAppEvents", "");
    assertTrue(stored.length() > 0);
    // The wake-up job was scheduled, but nothing ran it before the "restart".
    assertFalse(AdServer.received().stream().anyMatch(r -> r.contains("queued_click")));

    // A new queue reads what the first one stored, as after a restart of the app.
    AppEventQueue restarted = new AppEventQueue((byte) 0);
    // The restarted queue is built after the event was recorded, so anything it sends must come
    // from the preferences. flushPending is expected to report true when it sent something.
    assertTrue(AppEventQueue.flushPending(restarted));

    // Each event goes out with the client's session figures (field 1).
    List<String> received = AdServer.received();
    // The list of received requests is the failure message, so a failing run prints every request
    // the server got.
    assertTrue(received.toString(), received.stream()
        .anyMatch(r -> r.startsWith("ev {1:") && r.contains("queued_click")));
    // After the send the entry is reset to the empty string, so a later restart finds nothing left
    // to send again.
    assertEquals("", SharedPrefsManager.getInstance().getSdkPrefs().getString("SendAppEvents", ""));
  }
}
