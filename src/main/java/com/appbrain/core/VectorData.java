/*
 * Immutable snapshot of the vector: the last open time, three app counts and a history array,
 * which VectorPrefStore writes and reads back.
 */
package com.appbrain.core;

final class VectorData {

  final long lastOpenTime;
  final int count;
  final int count7Days;
  final int count30Days;
  final int[] history;

  /**
   * The byte parameter is ignored, and history is stored as the given array, not copied.
   */
  VectorData(long lastOpenTime, int count, int count7Days, int count30Days, int[] history,
      byte unused) {
    this.lastOpenTime = lastOpenTime;
    this.count = count;
    this.count7Days = count7Days;
    this.count30Days = count30Days;
    this.history = history;
  }

  final long getLastOpenTime() {
    return lastOpenTime;
  }

  final int getCount() {
    return count;
  }

  final int getCount7Days() {
    return count7Days;
  }

  final int getCount30Days() {
    return count30Days;
  }

  final int[] getHistory() {
    return history;
  }

}
