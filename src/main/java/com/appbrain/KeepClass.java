package com.appbrain;

/**
 * Marks a class whose members are reached by name (JavaScript bridges) and must be kept.
 */
public interface KeepClass {
}
