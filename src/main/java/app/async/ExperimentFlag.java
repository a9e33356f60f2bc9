/*
 * Experiment switches; only ASYNC_HANDLER is enabled, through the no-argument constructor.
 * Ordinals index the bucket array in Experiments, so reordering the constants changes every
 * bucket.
 */
package app.async;

public enum ExperimentFlag {
  STOPPED_PREFS_FIRE_ON_UI_THREAD(false), 
  STOPPED_USER_AGENT_METHOD(false),
  STOPPED_FETCH_APPS_THREADING(false),
  STOPPED_SKIP_QUERY_INTENT(false),
  STOPPED_CHECK_IMPRESSION_METHOD(false),
  STOPPED_CHECK_WAIT_TIME(false),
  STOPPED_CHECK_IMPRESSION_METHOD2(false),
  ASYNC_HANDLER;

  final boolean enabled;
  
  ExperimentFlag() {
    this(true);
  }
  
  ExperimentFlag(boolean value) {
    this.enabled = value;
  }
}
