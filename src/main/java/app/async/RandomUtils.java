/*
 * One Random is shared by all callers; nextInt returns values from zero up to, but not including,
 * bound.
 */
package app.async;

import java.util.Random;

public final class RandomUtils {
    private static final Random random = new Random();

    public static int nextInt(int bound) {
        return random.nextInt(bound);
    }

    public static boolean nextBoolean() {
        return random.nextBoolean();
    }
}
