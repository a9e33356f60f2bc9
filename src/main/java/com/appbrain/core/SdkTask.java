/*
 * Packs nine different deferred actions into one Runnable. Each constructor records a kind from 0
 * to 8 together with its target, and run switches on kind to call into that target. Most branches
 * are a single call. Kind 1 decides whether to prefetch the stored hosts and hands the lookup to a
 * DispatchTask on the pool. Kind 8 is the start-up step queued by SdkController.init: it gets the
 * controller's initValue, marks stage 0, then checks the manifest entries and permission.
 */
package com.appbrain.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import app.async.AppContext;
import app.async.AppProperties;
import app.async.BackgroundTask;
import app.async.PackageUtil;
import app.async.SharedPrefsManager;
import app.async.ThreadUtils;

/**
 * One runnable type serves several targets. The constructor fixes kind, and run() casts target to
 * the type that kind stands for, so the two must always be set together.
 */
final class SdkTask implements Runnable {
   /**
    * Its runtime type depends on kind. Reading it as any other type throws ClassCastException.
    */
   final  Object target;
   public final  int kind;

   public SdkTask(BannerController controller) {
      this.kind = 0;
      this.target = controller;
   }

   public SdkTask(DnsPrefetchState prefetch) {
      this.kind = 1;
      this.target = prefetch;
   }

   /**
    * Kind 2 keeps a package name rather than an object, and run passes it to
    * PackageUtil.launchApp.
    */
   public SdkTask(String packageName) {
      this.kind = 2;
      this.target = packageName;
   }

   public SdkTask(OfferwallLoader loader) {
      this.kind = 3;
      this.target = loader;
   }

   public SdkTask(EventReporter reporter) {
      this.kind = 4;
      this.target = reporter;
   }

   public SdkTask(ImpressionBridge bridge) {
      this.kind = 5;
      this.target = bridge;
   }

   public SdkTask(PendingAction action) {
      this.kind = 6;
      this.target = action;
   }

   public SdkTask(AppAlertDialog dialog) {
      this.kind = 7;
      this.target = dialog;
   }

   public SdkTask(SdkController sdk) {
      this.kind = 8;
      this.target = sdk;
   }

   public final void run() {
      // kind is final and set only to 0 through 8, so the default branch handles only kind 8.
      switch (this.kind) {
         case 0:
            ((BannerController)this.target).onSizeChanged();
            ((BannerController)this.target).trackImpression();
            return;
         case 1:
            // Example: if the same hosts were prefetched at elapsed time 100,000 ms, they are
            // looked up again only once elapsedRealtime passes 580,000. elapsedRealtime counts
            // from boot, so changes to the wall clock don't affect this.
            String hosts = SharedPrefsManager.getInstance().getIntPrefs().getString("pdn", null);
            // Looks the hosts up only when a stored value exists and either differs from the last
            // prefetched hosts or that prefetch is older than 480000 ms (8 minutes). A missing
            // value never dispatches.
            if (hosts != null && (!hosts.equals(((DnsPrefetchState)this.target).hosts) || SystemClock.elapsedRealtime() > 480000L + ((DnsPrefetchState)this.target).prefetchedAt)) {
               ((DnsPrefetchState)this.target).hosts = hosts;
               ((DnsPrefetchState)this.target).prefetchedAt = SystemClock.elapsedRealtime();
               // The state is updated before dispatching, so a repeat run inside the window sees
               // the new hosts and time and does not queue a second lookup.
               BackgroundTask.runOnPool(new DispatchTask(this, hosts));
               return;
            }
            // Falls to the end of run, with the same effect as return.
            break;
         case 2:
            PackageUtil.launchApp((String)this.target);
            return;
         case 3:
            OfferwallPage.refresh(((OfferwallLoader)this.target).page);
            return;
         case 4:
            ((EventReporter)this.target).flushPending();
            return;
         case 5:
            ((ImpressionBridge)this.target).impression.setDone();
            ((ImpressionBridge)this.target).listener.onTracked();
            return;
         case 6:
            PendingAction.execute((PendingAction)this.target);
            return;
         case 7:
            ((AppAlertDialog)this.target).cancel();
            return;
         default:
            ((SdkController)this.target).initValue.get();
            // Marked before the install check, so stage 0 is recorded for Play Store installs too.
            StatusTracker.mark(0, "en");
            boolean checkSetup;
            // The setup check runs only for installs not from the Play Store and outside one
            // device brand. Otherwise this case ends after the calls above.
            if (!AppProperties.get().isPlayStoreInstaller() && !Build.BRAND.contains("GeneralMobile")) {
               checkSetup = true;
            } else {
               checkSetup = false;
            }
            if (!checkSetup) {
               return;
            }

            // Verifies the manifest entries and permissions the SDK needs.
            Context context = AppContext.getContext();
            PackageManager packageManager = PackageUtil.getPackageManager2();

            try {
               try {
                  // Flag 0 asks for no extra info. Only NameNotFoundException matters here, and it
                  // becomes an IllegalStateException that names the missing entry.
                  packageManager.getActivityInfo(new ComponentName(context, "com.appbrain.AppBrainActivity"), 0);
               } catch (PackageManager.NameNotFoundException e) {
                  throw new IllegalStateException("No AppBrainActivity defined in the manifest!");
               }

               try {
                  packageManager.getServiceInfo(new ComponentName(context, "com.appbrain.AppBrainService"), 0);
               } catch (PackageManager.NameNotFoundException e) {
                  throw new IllegalStateException("No AppBrainService defined in the manifest!");
               }

               // JobService exists from API 21, so the job service entry is required only from
               // that level.
               if (Build.VERSION.SDK_INT >= 21) {
                  try {
                     packageManager.getServiceInfo(new ComponentName(context, "com.appbrain.AppBrainJobService"), 0);
                  } catch (PackageManager.NameNotFoundException e) {
                     throw new IllegalStateException("No AppBrainJobService defined in the manifest!");
                  }
               }

               // checkCallingOrSelfPermission also passes when this app itself holds the
               // permission, which is the case being checked here.
               if (context.checkCallingOrSelfPermission("android.permission.INTERNET") != PackageManager.PERMISSION_GRANTED) {
                  throw new IllegalStateException("Add the INTERNET permission to your Android manifest!");
               }

               ((SdkController)this.target).proguardConfigured = SdkController.checkProguardConfig();
               // The result is stored on the controller before anything is reported, so readers of
               // proguardConfigured see false even while the UI dispatch is still pending.
               if (!((SdkController)this.target).proguardConfigured) {
                  Log.e("AppBrain", "The AppBrain SDK requires changes to your ProGuard config! Please check https://sdk-setup.example/guide for the correct AppBrain SDK setup.");
                  // Runs the DispatchTask, holding the context, on the UI thread.
                  ThreadUtils.runOnUiThread(new DispatchTask(this, context));
               }
            } catch (RuntimeException e) {
               // Every RuntimeException from the checks, including the IllegalStateExceptions
               // above, gets a general hint and is rethrown, so the failure reaches the thread
               // running this task.
               Log.e("AppBrain", "Please check https://sdk-setup.example/guide for the correct AppBrain SDK setup.");
               throw e;
            }
      }

   }
}
