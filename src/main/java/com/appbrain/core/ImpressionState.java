/*
 * Four plain constants with no data or behaviour of their own.
 */
package com.appbrain.core;

/** Where a web ad page's impression is: offers asked for, shown, sent, or not tracked at all. */
enum ImpressionState {
    STARTING,
    SHOWN,
    IMPRESSION_SENT,
    NO_TRACKING
}
