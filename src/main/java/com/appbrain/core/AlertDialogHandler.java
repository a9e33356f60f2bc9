package com.appbrain.core;

import app.events.AlertData;

/**
 * Delegates reading and writing alert outcomes to AlertStateHelper.
 */
final class AlertDialogHandler extends AlertHandlerBase {
    AlertDialogHandler(String name) {
        super(name);
    }

    @Override
    protected boolean checkAlertOutcome(AlertData alert) {
        return AlertStateHelper.checkOutcome(alert);
    }

    @Override
    public void setAlertOutcome(AlertData alert, boolean answer) {
        AlertStateHelper.setOutcome(alert, answer);
    }
}
