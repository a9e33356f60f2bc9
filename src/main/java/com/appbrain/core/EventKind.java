/*
 * A plain enum of four constants with no data of their own.
 */
package com.appbrain.core;

/** What an ad screen reports to the listener registered under its id. */
enum EventKind {
    CREATED,
    CREATION_FAILED,
    AD_CLICKED,
    DISMISSED
}
