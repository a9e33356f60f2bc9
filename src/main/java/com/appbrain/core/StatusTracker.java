/*
 * Stages index a four-slot array, so only 0 to 3 are valid. synchronized serializes the writers.
 */
package com.appbrain.core;

/**
 * Marks start-up stages: the last value marked for each stage.
 */
final class StatusTracker {
	private static final String[] marks = new String[4];

	static synchronized void mark(int stage, String value) {
		marks[stage] = value;
	}
}
