/*
 * Answers SettingsCallback lookups from the ext prefs, reading each key fresh on every call. The
 * AppSettings argument is not kept.
 */
package com.appbrain.core;

import api.SettingsCallback;
import app.async.SharedPrefsManager;

/**
 * The extra settings of AppSettings: the ext prefs that the server's extra items fill.
 */
final class SettingsStorage implements SettingsCallback {
  SettingsStorage(AppSettings settings) {
  }

  @Override
  public String get(String key, String defaultValue) {
    return SharedPrefsManager.getInstance().getExtPrefs().getString(key, defaultValue);
  }
}
