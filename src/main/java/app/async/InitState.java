/*
 * Two states for preference setup; SharedPrefsManager starts in INITIALIZING.
 */
package app.async;

/**
 * Progress of the SharedPrefsManager setup.
 */
enum InitState {
  INITIALIZING,
  INITIALIZED
}
