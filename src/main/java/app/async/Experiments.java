/*
 * Assigns this install to experiment buckets. init derives a seed once and stores it under expbits
 * so later runs reuse it. It then hashes the seed with each enabled flag's ordinal, and disabled
 * flags keep bucket 0. The latch lets getSeed wait for init from other threads.
 */
package app.async;

import java.security.SecureRandom;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class Experiments {
  private static CountDownLatch initLatch;
  private static long seed;
  private static long[] buckets;
  
  static {
    initLatch = new CountDownLatch(1);
  }
  
static void init(FilePrefs prefs, String preferencesName) {
    if (!prefs.contains("expbits")) {
    	StringBuilder builder = new StringBuilder();
      // The seed comes from the preferences name plus a fresh random long, hashed to a long.
      StringBuilder value = builder.append(preferencesName).append(Long.toHexString((new SecureRandom()).nextLong()));
      long hash = Sha256.hash(value.toString());
    	seed = hash;
    	
      PrefsEditor editor = new PrefsEditor(prefs);
      editor.putLong("expbits", hash);
      editor.commit();
    } else {
      seed = prefs.getLong("expbits", -1L);
    }
    
    buckets = new long[ExperimentFlag.values().length];

    String num = Long.toHexString(seed);
    for (int i = 0; i < buckets.length; i++) {
      if (ExperimentFlag.values()[i].enabled) {
        StringBuilder builder = new StringBuilder();
        String value2 = builder.append(num).append(Integer.toString(i)).toString();
        buckets[i] = Sha256.hash(value2);
      }
    }
    
    initLatch.countDown();
  }
  
/**
 * Requires init to have run. Clearing the sign bit leaves the low bit alone, so the result is 0 or
 * 1; for example, -3 gives 1.
 */
public static int getBucket(ExperimentFlag flag) {
    long bucket = buckets[flag.ordinal()];
    if (bucket < 0L)
    	bucket ^= 0x8000000000000000L;
    return (int) (bucket % 2L);
  }

  public static long getSeed() {
    try {
      // Waits up to five seconds for init; on timeout or interrupt it logs a warning and still
      // returns the current seed.
      boolean result = initLatch.await(5L, TimeUnit.SECONDS);
      if (!result) {
        Logger.warnIllegalState("Experiments not inited after 5s or interrupted!");
      }
    } catch (InterruptedException e) {
      Logger.warnIllegalState("Experiments not inited after 5s or interrupted!");
    }
    
    return seed;
  }
}
