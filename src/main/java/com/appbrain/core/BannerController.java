/*
 * Sizes a banner host, loads banner content into it, and reports the load result and one
 * impression. The host's callbacks drive it: a visibility change calls onShown, which checks
 * readiness and passes the answer to a BannerCallback. loadBanner either fetches candidates
 * remotely, with the rendered result going to loadCallback, or builds the default view factory at
 * once; applyLayout installs a factory supplied later. onResize turns the configured size modes
 * into exact measure specs, and onSizeChanged rebuilds the content view when the measured size
 * changes.
 */
package com.appbrain.core;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import app.async.AppCaches;
import app.async.DensityUtils;
import app.async.Logger;
import app.async.ResultCallback;
import app.async.ThreadUtils;
import app.events.AdType;

import com.appbrain.BannerSize;

import java.util.Objects;

final public class BannerController implements AdViewListener {
   final AdViewHost host;
   final BannerConfig settings;
   /**
    * Source of content views; while it is null, updateContent clears the host.
    */
   private ViewFactory adView;
   private AdViewHolder adContent;
   /**
    * loaded keeps onShown from running twice and is cleared by finishLoad; requested stays true
    * after the first onShown; impressionTracked stays true after the single impression.
    */
   private boolean loaded;
   private boolean requested;
   private boolean impressionTracked;
   /**
    * Last measured host size in pixels. Both values stay zero until onSizeChanged first sees a
    * different size, and content views are created at this size.
    */
   private int width;
   private int height;
   private final Runnable layoutTask = new SdkTask(this);
   /**
    * Passed to BannerRenderer.create on the remote fetch path of loadBanner.
    */
   private final ResultCallback loadCallback = new BannerCallback(this, 1);

   /**
    * Only outside a layout editor, a fraction of loads set by "nbp" fetch a remote banner.
    * The default of 0.05 means about 1 in 20. All other loads use the default source
    * synchronously.
    */
   static void loadBanner(final BannerController controller) {
      boolean fetchRemote;
      if (!controller.host.isInEditMode()) {
         Objects.requireNonNull(controller.settings);
         int defaultSetting = SettingsHolder.MARKER;
         fetchRemote = Math.random() < AppSettings.getDouble("nbp", 0.05);
      } else {
         fetchRemote = false;
      }

      Context ctx = controller.host.getContext();
      if (fetchRemote) {
         Objects.requireNonNull(controller.settings);
      }

      int themeSetting = SettingsHolder.MARKER;
      // Views from both paths are built with this light device-default theme wrapped around the
      // host's context.
      final Context themedContext = new ContextThemeWrapper(ctx, android.R.style.Theme_DeviceDefault_Light);
      if (fetchRemote) {
         final BannerConfig settings = controller.settings;
         final ResultCallback resultCallback = controller.loadCallback;
         // A missing ad id is passed to the fetch as null.
         Integer id = settings.getAdId() == null ? null : Integer.valueOf(settings.getAdId().getId());
         // The lambda runs when candidates arrive and reports through loadCallback, so this branch
         // calls neither updateContent nor finishLoad here.
         ResponseCache.getInstance().fetch(AdType.BANNER, id, settings.getSegment(), candidates -> BannerRenderer.create(resultCallback, themedContext, settings, (CandidateList)candidates));
      } else {
         // Synchronous path: the factory is used at once, content is built at the current size,
         // and the result is reported.
         controller.adView = BannerViewFactory.create(themedContext, controller.settings);
         controller.updateContent();
         controller.finishLoad();
      }

   }

   /**
    * Installs a view source obtained later and finishes the load the same way the synchronous
    * branch of loadBanner does.
    */
   static void applyLayout(BannerController controller, ViewFactory source) {
      controller.adView = source;
      controller.updateContent();
      controller.finishLoad();
   }

   @Override
   final public void onResize(int widthSpec, int heightSpec) {
      BannerSize large = BannerSize.LARGE;
      BannerSize standard = BannerSize.STANDARD;
      Objects.requireNonNull(this.settings);
      Context context = this.host.getContext();
      BannerSize configured = this.settings.getWidthMode();
      BannerSize resolved;
      // RESPONSIVE becomes LARGE on a large screen and STANDARD otherwise; any other mode is used
      // as given.
      if (configured == BannerSize.RESPONSIVE) {
         if (ThreadUtils.isLargeScreen(context)) {
            resolved = large;
         } else {
            resolved = standard;
         }
      } else {
         resolved = configured;
      }

      int defaultWidth;
      switch(resolved) {
      case STANDARD:
         defaultWidth = DensityUtils.dpToPxRounded(320.0F);
         break;
      case LARGE:
         defaultWidth = DensityUtils.dpToPxRounded(480.0F);
         break;
      case BLOCK:
         // BLOCK is ten times the LARGE width.
         defaultWidth = DensityUtils.dpToPxRounded(480.0F) * 10;
         break;
      default:
         // Reached only for a mode outside these three; it logs the mode and falls back to the
         // standard size.
         Logger.debugIllegalState("Non resolved banner size: " + configured);
         defaultWidth = DensityUtils.dpToPxRounded(320.0F);
      }

      // Example: with a preferred width of 640 px, an AT_MOST spec of 600 gives 600, an EXACTLY
      // spec of 700 gives 700, and UNSPECIFIED keeps 640.
      int measuredWidth = resolveMeasuredSize(widthSpec, defaultWidth);
      context = this.host.getContext();
      configured = this.settings.getHeightMode();
      if (configured == BannerSize.RESPONSIVE) {
         if (ThreadUtils.isLargeScreen(context)) {
            resolved = large;
         } else {
            resolved = standard;
         }
      } else {
         resolved = configured;
      }

      int defaultHeight;
      switch(resolved) {
      case STANDARD:
         defaultHeight = DensityUtils.dpToPxRounded(50.0F);
         break;
      case LARGE:
         defaultHeight = DensityUtils.dpToPxRounded(90.0F);
         break;
      case BLOCK:
         // BLOCK is ten times the LARGE height, matching the width rule.
         defaultHeight = DensityUtils.dpToPxRounded(90.0F) * 10;
         break;
      default:
         Logger.debugIllegalState("Non resolved banner size: " + configured);
         defaultHeight = DensityUtils.dpToPxRounded(50.0F);
      }

      int measuredHeight = resolveMeasuredSize(heightSpec, defaultHeight);
      // Both results become EXACTLY specs, so the host takes exactly this size.
      int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY);
      int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY);
      this.host.setSize(widthMeasureSpec, heightMeasureSpec);
      // A host in a layout editor relayouts at once. Otherwise the layout task runs on the UI thread and
      // also retries the impression.
      if (this.host.isInEditMode()) {
         this.onSizeChanged();
      } else {
         this.host.runOnUiThread(this.layoutTask);
      }

   }

   public BannerController(AdViewHost host, BannerConfig settings) {
      this.host = host;
      this.settings = settings;
      // Only a controller hosted in a layout editor initializes density here.
      if (host.isInEditMode()) {
         DensityUtils.initDensity(host.getContext());
      }

   }

   /**
    * Reads the banner sample rate from "bmedsample" for mediation configs or from "bsample"
    * otherwise, defaulting to 1.0 and clamped to 0..1. A stored 1.7 gives 1.0 and -0.2 gives 0.0.
    */
   static double getSampleRate(BannerController controller) {
      String settingName;
      if (controller.settings.isMediation()) {
         int defaultSetting = SettingsHolder.MARKER;
         settingName = "bmedsample";
      } else {
         int defaultSetting = SettingsHolder.MARKER;
         settingName = "bsample";
      }

      return Math.max(0.0D, Math.min(1.0D, AppSettings.getDouble(settingName, 1.0D)));
   }

   /**
    * EXACTLY uses the spec size, AT_MOST caps the preferred size at the spec size, and any other
    * mode keeps the preferred size.
    */
   private static int resolveMeasuredSize(int measureSpec, int preferred) {
      int mode = View.MeasureSpec.getMode(measureSpec);
      int size = View.MeasureSpec.getSize(measureSpec);
      if (mode != View.MeasureSpec.EXACTLY) {
         if (mode == View.MeasureSpec.AT_MOST) {
            preferred = Math.min(size, preferred);
         }
      } else {
         preferred = size;
      }

      return preferred;
   }

   /**
    * Rebuilds content only when the measured size differs from the last one seen, so repeated
    * layout passes at the same size keep the current view.
    */
   final void onSizeChanged() {
      int newWidth = this.host.getMeasuredWidth();
      int newHeight = this.host.getMeasuredHeight();
      if (this.width != newWidth || this.height != newHeight) {
         this.width = newWidth;
         this.height = newHeight;
         this.updateContent();
      }

   }

   /**
    * A missing factory, or a factory that returns no holder, clears the host through addContent
    * with nulls. Otherwise the view is added at the stored width and height, which are still zero
    * before the first size change.
    */
   private void updateContent() {
      if (this.adView == null) {
         this.adContent = null;
      } else {
         this.adContent = this.adView.createView(this.width, this.height);
      }

      if (this.adContent == null) {
         this.host.addContent(null, null);
      } else {
         Objects.requireNonNull(this.settings);
         this.host.addContent(this.adContent.view, new FrameLayout.LayoutParams(this.width, this.height));
      }

   }

   /**
    * Reports whether a view source was chosen, not whether a view was created, then clears loaded.
    */
   private void finishLoad() {
      this.trackImpression();
      this.settings.notifyResult(this.adView != null);
      this.loaded = false;
   }

   final void trackImpression() {
      // Tracked at most once per controller, and only while content is present and the host is
      // shown outside a layout editor.
      if (!this.impressionTracked && this.adView != null && this.adContent != null && this.host.isShown() && !this.host.isInEditMode()) {
         this.impressionTracked = true;
         SampleLogger.logBannerSample(this.adContent.impressionId);
      }

   }

   @Override
   final public void onShown() {
      // The first call marks the load as requested. Once finishLoad has cleared loaded, a later
      // call goes straight to finishLoad.
      if (!this.loaded) {
         this.loaded = true;
         if (this.requested) {
            this.finishLoad();
         } else {
            this.requested = true;
            BannerCallback callback = new BannerCallback(this, 0);
            Boolean result;
            // Readiness is true in a layout editor or when the SDK is ready, and false when the
            // cached Play Store state is -1. Otherwise a background job reports to the same
            // callback, so this method returns without calling it.
            if (this.host.isInEditMode()) {
               result = Boolean.TRUE;
            } else {
               Objects.requireNonNull(this.settings);
               if (SdkController.getInstance().isReady()) {
                  result = Boolean.TRUE;
               } else {
                  Integer cachedState = (Integer)AppCaches.getPlayStoreCache().get();
                  if (cachedState == -1) {
                     result = Boolean.FALSE;
                  } else {
                     BackgroundJob task = new BackgroundJob(this, callback);
                     task.execute();
                     return;
                  }
               }
            }

            callback.onResult(result);
         }
      }

   }

   @Override
   final public void onVisibilityChanged() {
      // Once requested, a visibility change only retries the impression; before that it may start the load.
      if (this.requested) {
         this.trackImpression();
      } else if (this.host.isShown() || this.host.isInEditMode()) {
         this.onShown();
      }

   }

   @Override
   final public void onResume() {
      // Lifecycle calls reach only the current content holder; with no content they do nothing.
      AdViewHolder content = this.adContent;
      if (content != null) {
         content.onResume();
      }

   }

   @Override
   final public void onPause() {
      AdViewHolder content = this.adContent;
      if (content != null) {
         content.onPause();
      }

   }
}
