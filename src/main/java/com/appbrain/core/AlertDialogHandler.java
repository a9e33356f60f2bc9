/*
 * EventHandler that accepts an alert only when AlertStateHelper's outcome check passes, and stores
 * the given answer as that alert's outcome when handling it.
 */
package com.appbrain.core;

import app.events.AlertMessage;

final class AlertDialogHandler extends EventHandler {
    AlertDialogHandler(String name) {
        super(name);
    }

    @Override
    protected boolean canHandle(AlertMessage alert) {
        return AlertStateHelper.checkOutcome(alert);
    }

    @Override
    public void handle(AlertMessage alert, boolean answer) {
        AlertStateHelper.setOutcome(alert, answer);
    }
}
