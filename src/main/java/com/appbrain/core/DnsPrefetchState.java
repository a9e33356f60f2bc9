/*
 * One shared, lazily created holder of a hosts string and a prefetchedAt value that starts at 0.
 */
package com.appbrain.core;

public final class DnsPrefetchState {
    private static DnsPrefetchState instance;

    String hosts;
    long prefetchedAt = 0;

    private DnsPrefetchState() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    static synchronized DnsPrefetchState getInstance() {
        if (instance == null) {
            instance = new DnsPrefetchState();
        }
        return instance;
    }
}
