/*
 * Serves a WebView ad page through JavaScript-callable methods and records a single impression
 * batch for it. getShowableOffers waits for offers, fills the batch with items and level, sets the
 * start time and leaves STARTING. sendImpression then builds the batch once for BackgroundJob.
 * Sending needs a batch tag that isn't "error" or "nosend", and setNoTracking stops it at any
 * point. Most page callbacks are posted to the UI thread as task objects that hold this bridge.
 */
package com.appbrain.core;

import android.app.Activity;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.appbrain.KeepClass;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;

import ads.AdIdentifier;
import app.events.Batch;
import app.events.BatchBuilder;
import app.events.ImpressionData;
import app.async.BackgroundTask;
import app.async.Logger;
import app.async.ThreadUtils;

/**
 * JavaScript bridge for a web ad page. It builds one impression batch and moves through
 * ImpressionState: STARTING, then SHOWN, then IMPRESSION_SENT, unless set to NO_TRACKING.
 */
public class ImpressionBridge implements KeepClass {
    final Activity activity;
    private final AdIdentifier adId;
    final BatchBuilder impression = Batch.newBuilder();
    /**
     * Set when getShowableOffers answers; while it is still 0, sendImpression reports the
     * timestamp as -1.
     */
    private long impressionStartTime;
    final ImpressionListener listener;
    /**
     * getShowableOffers waits on the OfferResponse class monitor for this to become non-null, so
     * whatever sets it has to notify that monitor, or the wait runs the full 2.3 s.
     */
    OfferResponse offers = null;
    /**
     * volatile because it is read outside any lock, both by the JavaScript-called methods and by
     * sendImpression's first check.
     */
    private volatile ImpressionState state = ImpressionState.STARTING;
    private final boolean trackingEnabled;

    /**
     * The input is Base64 text of gzip-compressed ImpressionData; bad Base64
     * (IllegalArgumentException) or a read or parse IOException logs a warning and returns null.
     */
    static ImpressionData decodeImpressionData(String params) {
        try {
            return ImpressionData.parseFrom(new GZIPInputStream(new ByteArrayInputStream(Base64.decode(params, Base64.DEFAULT))));
        } catch (IOException | IllegalArgumentException e) {
            Logger.warnIllegalState("Error decoding imp data " + e.getMessage());
            return null;
        }
    }

    public ImpressionBridge(Activity activity, boolean trackingEnabled, ImpressionListener impressionListener, AdIdentifier adIdentifier) {
        this.activity = activity;
        this.listener = impressionListener;
        this.trackingEnabled = trackingEnabled;
        this.adId = adIdentifier;
        SystemClock.elapsedRealtime();
    }

    final boolean canTrack() {
        // Needs a batch tag: a missing tag, the tags "error" and "nosend", or the NO_TRACKING
        // state all block sending.
        return this.state != ImpressionState.NO_TRACKING && this.impression.hasTag() && !"error".equals(this.impression.getTag()) && !"nosend".equals(this.impression.getTag());
    }

    final void sendImpression() {
        // Returns early before the offers have been answered; the synchronized block then checks
        // the state again, so two callers can't both move it to IMPRESSION_SENT and send.
        if (this.state == ImpressionState.STARTING) {
            return;
        }
        synchronized (this) {
            if (!canTrack()) {
                return;
            }
            if (this.state == ImpressionState.IMPRESSION_SENT) {
                return;
            }
            this.state = ImpressionState.IMPRESSION_SENT;
        }
        if (this.trackingEnabled) {
            // When tracking is enabled, the timestamp is the number of ms since the offers were
            // answered; for example, answered at 10000 and sent at 13500 gives 3500.
            this.impression.setTimestamp(this.impressionStartTime > 0 ? SystemClock.elapsedRealtime() - this.impressionStartTime : -1);
        }
        Batch batch = (Batch) this.impression.build();
        new BackgroundJob(this, batch).execute(new Void[0]);
    }

    @JavascriptInterface 
    public void appClicked(String packageName, String offerId, String landingPage, String clickUrl,
            int index) {
        ThreadUtils.runOnUiThread(new AppClickedTask(this, packageName, offerId, landingPage, clickUrl, index));
    }

    @JavascriptInterface 
    public void close() {
        ThreadUtils.runOnUiThread(new CloseTask(this));
    }

    @JavascriptInterface 
    public void debugLog(String message) {
    }

    @JavascriptInterface 
    public String getAdIdString() {
        AdIdentifier adIdentifier = this.adId;
        if (adIdentifier == null) {
            return "";
        }
        return adIdentifier.toString();
    }

    @JavascriptInterface 
    public int getSdkVersion() {
        return 199;
    }

    @JavascriptInterface 
    public String getShowableOffers() {
        // Only a call made in STARTING does the work, and any later call gets "false", since the
        // state has moved to SHOWN.
        if (this.state != ImpressionState.STARTING) {
            return Boolean.toString(false);
        }
        // Wait at most 2.3 seconds for the offers to arrive.
        long deadline = SystemClock.elapsedRealtime() + 2300;
        // The loop checks offers and the time left on each pass, so a spurious wakeup or a
        // swallowed interrupt just waits again until the deadline.
        synchronized (OfferResponse.class) {
            while (this.offers == null) {
                long remaining = deadline - SystemClock.elapsedRealtime();
                if (remaining <= 0) {
                    break;
                }
                try {
                    OfferResponse.class.wait(remaining);
                } catch (InterruptedException e) {
                }
            }
        }
        OfferResponse offerResponse = this.offers;
        int mode = SettingsHolder.MARKER;
        AppSettings.countImpression();
        String result;
        // With no offers in time, or offers that aren't showable, the batch gets the single item
        // "ALL" and the page gets "false"; otherwise the page gets a JSON array of offer ids such
        // as ["a","b"].
        if (offerResponse == null || !offerResponse.showable) {
            this.impression.addItem("ALL");
            result = Boolean.toString(false);
        } else {
            this.impression.addAllItems(offerResponse.items);
            this.impression.setLevel(offerResponse.level);
            JSONArray array = new JSONArray();
            Iterator it = offerResponse.offerIds.iterator();
            while (it.hasNext()) {
                array.put((String) it.next());
            }
            result = array.toString();
        }
        // The start time and SHOWN are set on both branches, so sendImpression can go ahead later
        // even when nothing was showable.
        this.impressionStartTime = SystemClock.elapsedRealtime();
        this.state = ImpressionState.SHOWN;
        // When trackingEnabled is false, ImpressionBridgeTask 0 is queued on the background pool straight
        // away.
        if (!this.trackingEnabled && canTrack()) {
            BackgroundTask.runOnPool(new ImpressionBridgeTask(this, 0));
        }
        return result;
    }

    @JavascriptInterface 
    public boolean openInBrowser(String url) {
        return !LinkOpener.open(this.activity, Uri.parse(url));
    }

    @JavascriptInterface 
    public void setImpressionParams(String params) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The time is taken here, when the page calls, and not when the UI thread runs the task.
        ThreadUtils.runOnUiThread(new com.appbrain.core.BackgroundTask(this, params, elapsedRealtime));
    }

    public void setNoTracking() {
        // After this, canTrack is false, so later sendImpression calls and the task queued from
        // getShowableOffers are skipped.
        this.state = ImpressionState.NO_TRACKING;
    }

    @JavascriptInterface 
    public void setVisibleAppIndex(int index) {
        ThreadUtils.runOnUiThread(new EventTask(this, index));
    }

    @JavascriptInterface 
    public void showOfferWall() {
        ThreadUtils.runOnUiThread(new ImpressionBridgeTask(this, 1));
    }

    @JavascriptInterface 
    public void startDebugLog() {
    }
}
