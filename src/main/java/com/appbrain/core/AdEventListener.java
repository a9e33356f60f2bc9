/*
 * A single callback that carries an event's name and an int value.
 */
package com.appbrain.core;

/**
 * Receives named events with an int value, such as the active-time milestones.
 */
public interface AdEventListener {
    void onEvent(String name, int value);
}
