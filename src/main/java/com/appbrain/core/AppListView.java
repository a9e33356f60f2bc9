/*
 * Holds a runnable and runs it on each button click, on the calling thread.
 */
package com.appbrain.core;

/** A view of offers whose button runs the given action. */
final class AppListView {
    private final Runnable action;

    AppListView(Runnable action) {
        this.action = action;
    }

    final void onButtonClick() {
        action.run();
    }
}
