/*
 * Shows at most one alert dialog per activity and reports its outcome to a callback stored under
 * the callback's name. showAlert registers the callback, then skips display if a tracked dialog
 * already belongs to the activity or a fragment with the internal web-view tag exists. Otherwise
 * it builds the dialog and its controller, lays out the content, and displays it. deliverResult
 * finds the callback by the same key and tells it whether lastResult matches the alert's id.
 */
package com.appbrain.core;

import android.app.Activity;
import android.graphics.Rect;

import app.events.AlertMessage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class AppAlertManager {
   static final Map callbacks = new HashMap();
   public static final int NO_RESULT = 0;
   final static Set activeViews = new HashSet();
   /**
    * Read and then cleared by deliverResult, so each stored result is matched against one delivery
    * only.
    */
   static Integer lastResult;

   static void deliverResult(AlertMessage alert, String key) {
      EventHandler callback = (EventHandler)callbacks.get(key);
      if (callback != null) {
         Integer result = lastResult;
         callback.handle(alert, result != null && result.intValue() == alert.getId());
         lastResult = null;
      }
   }

   static void showAlert(Activity activity, AlertMessage alert, EventHandler callback) {
      String key = callback.name;
      // The callback is registered even when display is skipped below, and it replaces any earlier
      // callback with the same name.
      callbacks.put(key, callback);
      for (AppAlertDialog dialog : (Set<AppAlertDialog>)activeViews) {
         if (dialog.getOwnerActivity() == activity) {
            return;
         }
      }

      if (activity.getFragmentManager().findFragmentByTag("appbrain.internal.AppAlertWebViewManager") == null) {
         AppAlertDialog dialog = new AppAlertDialog(activity, alert, (byte)0);
         activeViews.add(dialog);
         dialog.controller = new AlertViewController(activity, alert, callback, dialog);
         if (dialog.contentView != null) {
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            // The content is laid out at the size of the activity's visible display frame before
            // the dialog is shown.
            dialog.contentView.layout(0, 0, rect.width(), rect.height());
         }

         AppAlertDialog.display(dialog);
      }
   }
}
