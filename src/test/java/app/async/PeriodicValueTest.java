/*
 * Checks PeriodicValue's staleness rule on Robolectric's controlled clock, counting supplier calls
 * to see each refresh.
 */
package app.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class PeriodicValueTest {
  @Test
  public void valueIsNullUntilFirstUpdateThenRefreshedOnlyWhenStale() {
    AtomicInteger calls = new AtomicInteger();
    PeriodicValue value = new PeriodicValue(1000, calls::incrementAndGet);
    assertNull(value.get());
    value.updateIfStale();
    assertEquals(1, value.get());
    // At exactly the 1000 ms period the value is not yet stale, so the supplier is not called.
    ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
    value.updateIfStale();
    assertEquals(1, value.get());
    // One millisecond past the period the supplier runs again, and get returns 2.
    ShadowSystemClock.advanceBy(Duration.ofMillis(1));
    value.updateIfStale();
    assertEquals(2, value.get());
  }
}
