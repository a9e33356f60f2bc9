package com.appbrain.core;

/**
 * Class that holds the AppEventQueue singleton.
 */
final class EventQueueHolder {
	/**
	 * Created when this holder class is first loaded, so getInstance is lazy and thread-safe.
	 */
	static final AppEventQueue instance = new AppEventQueue((byte) 0);
}
