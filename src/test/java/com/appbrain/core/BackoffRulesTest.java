/*
 * Checks BackoffTimer arithmetic on Robolectric's controlled clock, and the query string UrlParams
 * builds.
 */
package com.appbrain.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class BackoffRulesTest {
  @Test
  public void backoffDoublesUpTo256SecondsAndExpiresHalfAnHourAfter() {
    BackoffTimer timer = new BackoffTimer((byte) 0);
    // Each backOff doubles the interval from 4000 ms until it holds at 256000.
    long[] expected = {4000, 8000, 16000, 32000, 64000, 128000, 256000, 256000};
    for (long interval : expected) {
      BackoffTimer.backOff(timer);
      assertEquals(interval, timer.interval);
    }
    assertEquals(256000, BackoffTimer.getRemainingDelay(timer));
    // After 300000 ms the 256000 ms delay has run out, but the timer is not yet expired.
    ShadowSystemClock.advanceBy(Duration.ofMillis(300000));
    assertEquals(0, BackoffTimer.getRemainingDelay(timer));
    assertFalse(BackoffTimer.isExpired(timer));
    // 300000 + 1756001 = 2056001 ms, one past 256000 + 1800000, so expiry comes half an hour after
    // the delay ends.
    ShadowSystemClock.advanceBy(Duration.ofMillis(1756001));
    assertTrue(BackoffTimer.isExpired(timer));
  }

  @Test
  public void urlParamsFollowAQueryAndLeaveOutANullTag() {
    // Booleans become 1 or 0, and the null tag adds nothing to the string.
    String params = new UrlParams().withImpressionType(2).withSmallMode(true).withTag(null)
        .withMobileBanner(false).withId(7).toString();
    assertEquals("&it=2&sm=1&mb=0&id=7", params);
  }
}
