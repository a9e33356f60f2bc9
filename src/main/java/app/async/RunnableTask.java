/*
 * Runs one of four jobs chosen by kind, which each constructor fixes along with its payload. Kind
 * 1 takes the next task from a TaskQueue, 0 saves a new instance id into the SDK preferences, 3
 * writes a FilePrefs store to its file, and 2 finishes SharedPrefsManager start-up.
 */
package app.async;

import android.content.SharedPreferences.Editor;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

final class RunnableTask implements Runnable {
  @SuppressWarnings("synthetic-access")
  @Override
  public final void run() {
    // Kind 3 has no case label of its own and is handled by the default branch.
    switch (this.kind) {
      case 1:
        ((TaskQueue) this.payload).drainNext();
        break;
      case 0:
        String instanceId = (String) this.payload;
        FilePrefs prefs = SharedPrefsManager.getInstance().getSdkPrefs();
          Editor editor = prefs.edit();
          editor.putString("prefixed_instance_id_key", instanceId);
          SharedPrefsManager.applyEdits(editor);
        break;
      default:
        // Writes the preferences to their file.
        try {
          FilePrefs.writeToFile((FilePrefs) payload, ((FilePrefs) payload).file);
        } catch (Exception e) {
          // A failed write is only logged; the store's writtenVersion is not advanced, so a later
          // write tries again.
          Logger.warn("Couldn't write to " + ((FilePrefs) payload).file, e);
        }
        break;
      case 2:
        // The SDK preferences must be loaded before Experiments.init reads their file; when the
        // experiment bucket is 1, the main handler is replaced before the post below uses it.
        LazyPrefs.awaitValue(((SharedPrefsManager) payload).sdkPrefs);
        Experiments.init(((SharedPrefsManager) payload).sdkPrefs.file,
            AppContext.getContext().getPackageName());
        if (Experiments.getBucket(ExperimentFlag.ASYNC_HANDLER) == 1) {
          DeviceCompat compat = DeviceCompat.getInstance();
          Looper mainLooper = Looper.getMainLooper();
          Handler mainHandler = compat.createHandler(mainLooper);
          ThreadUtils.mainHandler = mainHandler;
        }
        LazyPrefs.awaitValue(((SharedPrefsManager) payload).intPrefs);
        LazyPrefs.awaitValue(((SharedPrefsManager) payload).extPrefs);
        ((SharedPrefsManager) payload).state = InitState.INITIALIZED;

        ThreadUtils.mainHandler.post(new DeferredTask(this));
        // State is already INITIALIZED when the queued runnables run, and they run here on the
        // current thread, one after another.
        for (Runnable runnable : (ArrayList<Runnable>) PendingQueue.drainPending(
            ((SharedPrefsManager) payload).externalQueue)) {
          runnable.run();
        }
        break;
    }
  }
  

  /**
   * Constructs a runnable that will get the next
   * task from the task queue and execute it.
   */
  public RunnableTask(TaskQueue taskQueue) {
    this.kind = 1;
    this.payload = taskQueue;
  }

  public RunnableTask(String instanceId) {
    this.kind = 0;
    this.payload = instanceId;
  }

  public RunnableTask(FilePrefs preferences) {
    this.kind = 3;
    this.payload = preferences;
  }

  public RunnableTask(SharedPrefsManager manager) {
    this.kind = 2;
    this.payload = manager;
  }

  public final int kind;
  final Object payload;
}
