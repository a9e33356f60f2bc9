/*
 * Records named conversion events as timestamped EventRecords through EventReporter. Nothing is
 * recorded unless the SDK controller is enabled and the "convoff" setting is zero. Access goes
 * through a lazily created singleton whose getter is synchronized, so concurrent first calls share
 * one instance.
 */
package com.appbrain.core;

import app.events.EventRecord;

/**
 * Logger of conversion events.
 * 
 */
public final class ConversionLogger implements AdEventListener {
    private static ConversionLogger instance;

    public static synchronized ConversionLogger getInstance() {
        if (instance == null) {
            instance = new ConversionLogger();
        }
        return instance;
    }

    private ConversionLogger() {
    }

    @Override
    public void onEvent(String name, int value) {
        if (!SdkController.getInstance().isEnabled()) {
            return;
        }
        int settingsDefault = SettingsHolder.MARKER;
        if (AppSettings.getInt("convoff", 0) != 0) {
            return;
        }
        // A 25-character name keeps its first 20 characters. A null name skips the cut and goes to
        // setName unchanged.
        if (name != null && name.length() > 20) {
            name = name.substring(0, 20);
        }
        EventReporter.getInstance().dispatch(
                (EventRecord) EventRecord.newBuilder().setTimestampMillis(System.currentTimeMillis()).setName(name)
                        .setCode(value).build(), 10000L);
    }
}
