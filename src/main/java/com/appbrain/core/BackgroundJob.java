/*
 * Runs one of three background jobs, chosen by constructor mode. doInBackground does the work and
 * onPostExecute hands its result on. Mode 0 reads free disk space and answers a yes/no callback
 * for the banner controller. Mode 1 waits on the offerwall page's loadGate, then runs the idle
 * runnable. Mode 2 sends an event batch and applies any settings batch in the reply.
 */
package com.appbrain.core;

import app.async.BackgroundTask;
import app.async.DeviceCompat;
import app.async.ResultCallback;
import app.events.Batch;
import app.events.Wrapper;

final class BackgroundJob extends BackgroundTask {
  public final int mode;
  final Object owner;
  final Object input;

  public BackgroundJob(BannerController bannerController, ResultCallback freeDiskCB) {
    mode = 0;
    owner =  bannerController;
    input = freeDiskCB;
    return;
  }

  public BackgroundJob(ImpressionBridge impressionBridge, Batch eventBat) {
    mode = 2;
    owner =  impressionBridge;
    input = eventBat;
    return;
    }

  public BackgroundJob(OfferwallPage offerwallPage, Runnable queueIdleRunnable) {
    mode = 1;
    owner =  offerwallPage;
    input = queueIdleRunnable;
    }

  protected Object doInBackground() {

    switch (mode) {
    default: {
    return DeviceCompat.getInstance().getFreeDiskKb();
    }
    case 1:
      ((OfferwallPage) owner).loadGate.get();
      return null;
     case 2:
       return sendBatch();
    }
  }

  /**
   * Send a batch of events.
   */
  private Wrapper sendBatch() {
    Wrapper res;
    // Any send failure yields null, which onPostExecute treats as no reply.
    try {
      res = UpdateService.getInstance().send((Batch) input);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
    return res;
  }

  protected void onPostExecute(Object r) {
    switch (mode) {
    default: {
      Integer freeDisk = (Integer) r;
      ((ResultCallback) input).onResult(freeDisk.intValue() >= 5000
          && Math.random() < BannerController.getSampleRate((BannerController) owner));
      return;
    }
    case 1:
      ((Runnable) input).run();
      return;
    case 2:
      Wrapper wr = (Wrapper) r;
      // A failed send gives null, so settings change only on a reply that carries a batch.
      if (wr != null) {
        if (wr.hasBatch()) {
          SettingsHolder.instance.applySettings(wr.getBatch());
        }
      }
    }
    return;
  }
}
