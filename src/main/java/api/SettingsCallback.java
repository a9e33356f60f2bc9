/*
 * Looks up one server-sent setting by key, with a fallback value.
 */
package api;

/**
 * Read access to the extra settings the ad server sends for the app.
 */
public interface SettingsCallback {
  String get(String key, String defaultValue);
}
