package com.appbrain.core;

public final class SessionState2 {
    private static SessionState2 instance;

    String clientId;
    long lastUpdate = 0;

    private SessionState2() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    static synchronized SessionState2 getInstance() {
        if (instance == null) {
            instance = new SessionState2();
        }
        return instance;
    }
}
