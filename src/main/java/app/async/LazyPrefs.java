/*
 * Holds one preferences file name and opens its FilePrefs the first time awaitValue is called,
 * locking on this holder so the open happens only once.
 */
package app.async;

/**
 * A FilePrefs that is opened on first use; callers wait while another thread opens it.
 */
final class LazyPrefs {
  private final String name;
  volatile FilePrefs file;

  LazyPrefs(String name) {
    this.name = name;
  }

  static FilePrefs awaitValue(LazyPrefs prefs) {
    synchronized (prefs) {
      if (prefs.file == null) {
        prefs.file = FilePrefs.getInstance(prefs.name, AppContext.getContext());
      }
      return prefs.file;
    }
  }
}
