/*
 * Recognizes intents that carry a serialized alert under one fixed extra key, parses the bytes
 * into an AlertMessage and hands it to an ActionRunnable through ThreadUtils.
 */
package com.appbrain.core;

import android.content.Intent;

import app.async.ThreadUtils;
import app.events.AlertMessage;

import com.google.protobuf.InvalidProtocolBufferException;

public final class AlertIntentHandler {
    private static final String ALERT_NOTIFICATION_EXTRA =
            "appbrain.internal.AppAlertNotificationManager.Alert";

    /**
     * Returns true only when the extra is present and parses. A missing extra or bytes that fail
     * protobuf parsing both give false, and in those cases nothing is scheduled.
     */
    public static boolean handleIntent(Intent intent) {
        if (!intent.hasExtra(ALERT_NOTIFICATION_EXTRA)) {
            return false;
        }
        try {
            AlertMessage alert = AlertMessage.parseFrom(intent.getByteArrayExtra(ALERT_NOTIFICATION_EXTRA));
            ThreadUtils.runNowOrPost(new ActionRunnable(alert));
            return true;
        } catch (InvalidProtocolBufferException e) {
            return false;
        }
    }
}
