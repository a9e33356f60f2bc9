/*
 * Mutable holder with two package-visible fields and no methods.
 */
package app.async;

/**
 * A looked-up store activity name (null when none) and the elapsed-realtime time of the lookup.
 */
final class PlayStoreCacheEntry {
  long timestamp;
  String activity;
}
