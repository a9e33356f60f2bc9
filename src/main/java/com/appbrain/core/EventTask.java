/*
 * Runnable that serves four small jobs by kind: hiding the offerwall loading panel on page
 * progress, raising an impression's count, registering an interstitial listener under an id, and
 * delivering lifecycle events to that registered listener. The shared pendingCallbacks registry
 * links registration (kind 3) to delivery (kind 2), so an id must be registered before its events
 * arrive.
 */
package com.appbrain.core;

import android.view.View;

import app.async.Logger;
import api.InterstitialAdListener;

import com.appbrain.AdError;

final class EventTask implements Runnable {
    final Object target;
    /**
     * Holds the listener id for kinds 2 and 3, the page progress for kind 0, and the count for
     * kind 1.
     */
    final int id;
    public final int kind;

    public EventTask(int id, InterstitialAdListener callback) {
        kind = 3;
        this.id = id;
        target = callback;
    }

    public EventTask(OfferWebChromeClient client, int progress) {
        kind = 0;
        target = client;
        id = progress;
    }

    public EventTask(ImpressionBridge bridge, int uid) {
        kind = 1;
        target = bridge;
        id = uid;
    }

    /**
     * The parameter named kind hides the field, so the field is set through this.kind to 2.
     */
    public EventTask(EventKind kind, int id) {
        this.kind = 2;
        target = kind;
        this.id = id;
    }

    @Override
    public void run() {
        switch (kind) {

            case 0: {
                OfferWebChromeClient client = (OfferWebChromeClient) target;
                OfferwallPage page = client.owner;
                // Hides the loading container only while the host is not ready and the container
                // is still shown.
                if (!page.isHostReady()
                        && page.container.getVisibility() != View.GONE) {
                    page.container.setVisibility(View.GONE);
                }
                break;
            }

            case 1: {
                ImpressionBridge bridge = (ImpressionBridge) target;
                // Keeps the highest value seen: the count is set when none exists or the new value
                // is larger, so 7 arriving after 9 leaves 9.
                if (!bridge.impression.hasCount() || id > bridge.impression.getCount()) {
                    bridge.impression.setCount(id);
                }
                break;
            }

            case 2: {
                CallbackEntry callbackEntry = CallbackRegistry.pendingCallbacks.get(id);
                // Unknown ids, such as events after removal or before registration, are only
                // logged.
                if (callbackEntry == null) {
                    Logger.debugIllegalState("Event listener ID unknown: " + target + " id " + id);
                } else {
                    // An exception from any listener is caught and printed, so it never escapes
                    // the posted task.
                    try {
                        switch ((EventKind) target) {

                            case CREATED:
                                // started blocks a second onShown for the same id.
                                if (!callbackEntry.started) {
                                    callbackEntry.started = true;
                                    callbackEntry.listener.onShown();
                                }
                                break;

                            case CREATION_FAILED:
                                // A failure after start is reported as a close carrying the click
                                // flag; before start it is reported as an AdError.ERROR failure.
                                // Either way the entry is removed in finally.
                                try {
                                    if (callbackEntry.started) {
                                        callbackEntry.listener.onClosed(callbackEntry.completed);
                                    } else {
                                        callbackEntry.listener.onFailed(AdError.ERROR);
                                    }
                                } finally {
                                    CallbackRegistry.pendingCallbacks.remove(id);
                                }
                                break;

                            case AD_CLICKED:
                                // completed works as the clicked flag: only the first click
                                // notifies, and the flag is later passed to onClosed.
                                if (!callbackEntry.completed) {
                                    callbackEntry.completed = true;
                                    callbackEntry.listener.onClicked();
                                }
                                break;

                            case DISMISSED:
                                // Removal in finally ends tracking for the id even if onClosed
                                // throws.
                                try {
                                    callbackEntry.listener.onClosed(callbackEntry.completed);
                                } finally {
                                    CallbackRegistry.pendingCallbacks.remove(id);
                                }
                                break;

                            default:
                                break;
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
                break;
            }

            case 3: {
                CallbackRegistry.pendingCallbacks
                        .put(id, new CallbackEntry((InterstitialAdListener) target));
                break;
            }
        }
    }
}
