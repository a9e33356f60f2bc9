/*
 * Holds one shared default value of zero for the package.
 */
package com.appbrain.core;

public final class CommonConstants {
    public static final int DEFAULT_VALUE = 0;

    static {
        new ThreadLocal<>();
    }
}
