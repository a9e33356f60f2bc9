package com.appbrain.core;

/** An option that one of SettingsBuilder's four slots holds. */
public interface SettingsOption {
}
