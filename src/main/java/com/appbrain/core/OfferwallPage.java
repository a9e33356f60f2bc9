/*
 * Screen that shows the offerwall in a WebView with a JavaScript bridge, with a rounded loading
 * panel over it until the page makes progress. createContent reads the options and source from the
 * arguments, stores the offerwall or no-Play-Store url, and starts resolving loadGate on a
 * background pool. startLoading then loads the gated url either at once, when the gate is already
 * resolved, or through a BackgroundJob. The loading container is shared with OfferWebChromeClient
 * and refresh, which both hide it. Lifecycle callbacks pause and resume the WebView, send an
 * impression on pause and turn JavaScript off when finished.
 */
package com.appbrain.core;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.async.AppProperties;
import app.async.BackgroundTask;
import app.async.DensityUtils;
import app.async.DeviceCompat;
import app.async.FilePrefs;
import app.async.LazyValue;
import app.async.Logger;
import app.async.SharedPrefsManager;
import app.async.WebViewHelper;
import app.events.OfferSource;
import app.request.RequestMessage;
import app.schema.Schema;
import app.schema.Serializer;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

public final class OfferwallPage extends BaseScreen {
    private static final Serializer serializer = new Serializer(new Schema());

    /**
     * Sources for which isDismissible returns true; every other source, including null, gives
     * false.
     */
    private static final Set noRefreshTypes =
            Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
                    OfferSource.SKIPPED_INTERSTITIAL, OfferSource.DIRECT,
                    OfferSource.USER_COMEBACK_INTERSTITIAL_EVENT, OfferSource.ACTIVITY_STARTED_INTERSTITIAL_EVENT
            )));

    String url;
    OfferSource source;
    Bundle args;
    LinearLayout container;
    InterstitialOptions options;
    WebView webView;
    /**
     * Set once startLoading has loaded the gated url, so later calls return at once.
     */
    private boolean loaded = false;
    private ImpressionBridge jsBridge;
    final OfferCallbacks callbacks;
    /**
     * Elapsed-realtime stamp taken when the page object is created.
     */
    long openedAt = SystemClock.elapsedRealtime();

    /**
     * Lazy value whose result is the url the WebView loads; OfferwallLoader kind 0 forces it on a
     * background thread.
     */
    LazyValue loadGate = new LazyValue(new OfferWallBridge(this, 0));

    OfferwallPage(ScreenHost host) {
        super(host);
        Math.random();
        SdkConfig.getInstance();
        Double.parseDouble(SharedPrefsManager.getInstance().getIntPrefs()
                .getString("log_offerwall_chance", "0.0"));
        callbacks = new DefaultOfferCallbacks(null);
    }

    @Override
    protected String getScreenName() {
        return "offerwall";
    }

    @Override
    @SuppressWarnings("deprecation")
    protected View createContent(Bundle arguments, Bundle savedInstanceState) {
        args = arguments;
        // Without options under intlop the screen creates no content view.
        options = (InterstitialOptions) arguments.getSerializable("intlop");
        if (options == null) {
            Logger.warnIllegalState("Can't show offerwall without options");
            return null;
        } else {
            // A missing src falls back to the code of UNKNOWN_SOURCE.
            source = OfferSource.fromCode(arguments.getInt(
                    "src",
                    OfferSource.UNKNOWN_SOURCE.getCode()));
            // Only NO_PLAY_STORE uses the no-Play-Store url; every other source gets the offerwall
            // url.
            url = (source ==
                    OfferSource.NO_PLAY_STORE ? ServerUrls.noPlayStoreUrl : ServerUrls.offerwallUrl).toString();
            // Resolve the load gate on a background thread while the views are built
            BackgroundTask.runOnPool(new OfferwallLoader(this, 0));
            webView = WebViewHelper.create(getContext());
            // When WebViewHelper returns null, no content is created.
            if (webView == null) {
                return null;
            }
            jsBridge = new ImpressionBridge(getActivity(), true,
                    new OfferWallBridge(this, 1),
                    options.getAdId());
            if (source == OfferSource.NO_PLAY_STORE) {
                // The no-Play-Store source turns tracking off on the bridge.
                jsBridge.setNoTracking();
            }

            // Clear the web view cache once three days have passed since the stored time
            FilePrefs prefs = SharedPrefsManager.getInstance().getSdkPrefs();
            long now = System.currentTimeMillis();
            long lastClear = prefs.getLong("last_cache_clear", 0L);
            // A stored time of 0 or one later than now is replaced by now without clearing.
            // Otherwise now is reset to the stored value unless more than 259200000 ms have
            // passed; for example, a stored 1000 and a now of 259201001 clears the cache and
            // writes the new time.
            if (lastClear != 0L && now >= lastClear) {
                if (now > 259200000L + lastClear) {
                    webView.clearCache(true);
                } else {
                    now = lastClear;
                }
            }
            // Writes only when the time to keep differs from the stored one.
            if (now != lastClear) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putLong("last_cache_clear", now);
                editor.apply();
            }
            WebViewHelper.configureSettings(webView);
            WebSettings ws = webView.getSettings();
            ws.setSupportZoom(false);
            ws.setSavePassword(false);
            ws.setSaveFormData(false);
            ws.setBlockNetworkImage(false);
            ws.setLoadsImagesAutomatically(true);
            ws.setDefaultTextEncodingName("UTF-8");
            // The bridge is visible to page scripts as adApi.
            webView.addJavascriptInterface(jsBridge, "adApi");
            webView.setWebChromeClient(new OfferWebChromeClient(this));
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.setWebViewClient(new OfferWebViewClient(this));
            webView.setVerticalScrollBarEnabled(true);
            webView.setHorizontalScrollBarEnabled(false);

            container = new LinearLayout(getContext());
            // First attempt: loads at once only if the gate is already resolved; with check false
            // it never starts a background job.
            startLoading(false);

            // Progress bar
            int padding = DensityUtils.dpToPxRounded(16.0F);
            GradientDrawable loaderBg = new GradientDrawable();
            // Semi-transparent black background with corners rounded by the 16 dp padding value.
            loaderBg.setColor(0x88000000);
            loaderBg.setCornerRadius(padding);

            ProgressBar progressB = new ProgressBar(getContext());
            progressB.setIndeterminate(true);
            // Indeterminate tint lists need API 21, so older devices keep the default colour.
            if (Build.VERSION.SDK_INT >= 21) {
                progressB.setIndeterminateTintList(ColorStateList.valueOf(Color.LTGRAY));
            }
            TextView loadingView = new TextView(getContext());
            // Label text comes from LocalizedText in the app's language.
            loadingView.setText(LocalizedText.getText(25,
                    AppProperties.get().getLanguage()));
            loadingView.setTextColor(Color.LTGRAY);
            loadingView.setPadding(0, padding, 0, 0);

            container.setOrientation(LinearLayout.VERTICAL);
            container.setGravity(Gravity.CENTER_HORIZONTAL);
            DeviceCompat.getInstance().setBackground(container, loaderBg);
            container.setPadding(padding, padding, padding, padding);

            container.addView(progressB, LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            container.addView(loadingView, LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // ConnectivityCheck.wrap combines the WebView and the loading panel into the layout
            // that is returned.
            View layout = ConnectivityCheck.wrap(webView, container);

            // Second attempt with check true: if the gate is still unresolved, a BackgroundJob
            // takes over the load.
            startLoading(true);

            return layout;
        }
    }

    /**
     * Loads at most once, guarded by loaded. With a resolved gate the loader runs on the calling
     * thread and loaded becomes true; otherwise a BackgroundJob is queued only when check is true,
     * and loaded stays false on that path.
     */
    private void startLoading(boolean check) {
        if (loaded) {
            return;
        }
        OfferwallLoader loader = new OfferwallLoader(this, 1);
        if (loadGate.isInitialized()) {
            loader.run();
            loaded = true;
        } else if (check) {
            new BackgroundJob(this, loader).execute();
        }
    }

    /** Hides the loading panel once the page had time to show. */
    static void refresh(OfferwallPage page) {
        // A null container, as before createContent builds it, is skipped.
        if (page.container != null && page.container.getVisibility() != View.GONE) {
            page.container.setVisibility(View.GONE);
        }
    }

    static String encodeRequest(RequestMessage request) {
        // The request is serialized first, then its message bytes are gzipped and encoded as
        // URL-safe Base64 without padding or line breaks, after a data= prefix.
        serializer.write(request);
        byte[] data = request.getMessage().toByteArray();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A compression failure is swallowed, and whatever reached the buffer is still encoded.
        try {
            GZIPOutputStream outStream = new GZIPOutputStream(out);
            outStream.write(data);
            outStream.flush();
            outStream.close();
        } catch (Exception e) {
        }
        return "data=" + Base64.encodeToString(out.toByteArray(), Base64.NO_PADDING | Base64.NO_WRAP
                | Base64.URL_SAFE);
    }

    @Override
    protected boolean canHandleBack() {
        // Back first moves through the WebView's history; it returns false only when there is no
        // page to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        DeviceCompat.getInstance().resumeWebView(webView);
    }

    @Override
    protected void onPause() {
        DeviceCompat.getInstance().pauseWebView(webView);
        if (jsBridge != null) {
            // An impression is sent on each pause once the bridge exists.
            jsBridge.sendImpression();
        }
    }

    @Override
    protected void onFinished() {
        // JavaScript is turned off so page scripts stop after the screen finishes.
        webView.getSettings().setJavaScriptEnabled(false);
    }

    @Override
    protected boolean isDismissible() {
        return noRefreshTypes.contains(source);
    }
}
