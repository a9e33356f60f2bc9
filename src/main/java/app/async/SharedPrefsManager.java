/*
 * Lazily created singleton. getInstance starts a RunnableTask on the pool; the three getters open
 * their file on first use and may block; and the two queues hold work until they are drained.
 */
package app.async;

import android.content.SharedPreferences.Editor;

/**
 * Owns the SDK's preference files. They are loaded on a pool thread; runnables handed in before
 * that finishes wait in a queue and run once it has.
 */
public final class SharedPrefsManager {
  private static SharedPrefsManager instance;

  final LazyPrefs sdkPrefs = new LazyPrefs("ab_sdk_prefs");
  /** Settings the server sends. */
  final LazyPrefs intPrefs = new LazyPrefs("ab_server_prefs");
  final LazyPrefs extPrefs = new LazyPrefs("ab_ext_prefs");
  /**
   * Volatile so that a state change made on the setup thread is seen by other threads.
   */
  volatile InitState state = InitState.INITIALIZING;
  /** Drained on the main thread. */
  final PendingQueue internalQueue = new PendingQueue();
  /** Drained on the init thread. */
  final PendingQueue externalQueue = new PendingQueue();

  private SharedPrefsManager() {
  }

  public static synchronized SharedPrefsManager getInstance() {
    if (instance == null) {
      instance = new SharedPrefsManager();
      // Started inside the class lock while instance is still null, so the setup task is queued
      // only once.
      BackgroundTask.runOnPool(new RunnableTask(instance));
    }
    return instance;
  }

  public static void applyEdits(Editor editor) {
    editor.apply();
  }

  public final FilePrefs getSdkPrefs() {
    return LazyPrefs.awaitValue(sdkPrefs);
  }

  public final FilePrefs getIntPrefs() {
    return LazyPrefs.awaitValue(intPrefs);
  }

  public final FilePrefs getExtPrefs() {
    return LazyPrefs.awaitValue(extPrefs);
  }

  /**
   * Runs the runnable on the main thread once the preferences are ready.
   */
  public final void runWhenInitialized(Runnable runnable) {
    // add and drainPending share the queue's lock, so each runnable either ends up in the drained
    // list or is refused here and run at once.
    if (!internalQueue.add(runnable)) {
      ThreadUtils.runNowOrPost(runnable);
    }
  }

  /**
   * Runs the runnable off the main thread once the preferences are ready.
   */
  public final void runWhenExternalReady(Runnable runnable) {
    if (!externalQueue.add(runnable)) {
      BackgroundTask.runOnPool(runnable);
    }
  }
}
