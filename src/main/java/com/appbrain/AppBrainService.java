/*
 * Runs as a started service. Each start posts a task to the AppEventQueue that stops the service
 * with that start's id, so a newer start keeps it running.
 */
package com.appbrain;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.appbrain.core.AppEventQueue;

/**
 * The alarm target of JobSchedulerHelper: flushes the app event queue, then stops.
 */
public class AppBrainService extends Service {
  @Override
  public int onStartCommand(Intent intent, int flags, final int startId) {
    AppEventQueue.getInstance().postTask(new Runnable() {
      @Override
      public void run() {
        stopSelf(startId);
      }
    });
    // The service is not restarted if its process is killed.
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
