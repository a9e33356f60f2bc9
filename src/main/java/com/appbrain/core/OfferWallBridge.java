/*
 * Connects an offerwall page to its request and event handling. get() builds the page's URL with a
 * signed, encoded request attached. The listener methods forward clicks to callback dispatch and
 * close requests to the page's back action.
 */
package com.appbrain.core;

import android.text.TextUtils;

import app.async.Logger;
import app.async.ValueSupplier;
import app.events.OfferRequest;
import app.events.OfferRequestBuilder;

final class OfferWallBridge implements ValueSupplier, ImpressionListener {
    final OfferwallPage owner;
public OfferWallBridge(OfferwallPage outer, int mode) {
        if (mode != 1) {
            this.owner = outer;
            return;
        }
        this.owner = outer;
    }

@Override
public final Object get() {
        OfferRequestBuilder requestBuilder = OfferRequest.newBuilder();
        requestBuilder.setOrientation(owner.getContext().getResources().getConfiguration().orientation);
        requestBuilder.setSource(owner.source);

        // Both "bt" and "bo" are optional. A missing "bt" reads as -1 and is skipped. "bo" is set
        // only when the key exists, so an absent key never turns into false.
        int previousBanner = owner.args.getInt("bt", -1);
        if (previousBanner != -1) {
            requestBuilder.setIntOption(previousBanner);
        }
        if (owner.args.containsKey("bo")) {
            requestBuilder.setBoolOption(owner.args.getBoolean("bo"));
        }
        if (owner.options.getAdId() != null) {
            requestBuilder.setExtra(owner.options.getAdId().getId());
        }
        // The category is "full" when the host is visible and "frag" otherwise, prefixed with any
        // custom analytics value, for example "promo&full".
        String paramName = owner.isHostVisible() ? "full" : "frag";
        String category = owner.options.getCustomAnalytics();
        if (!TextUtils.isEmpty(category)) {
            paramName = category + "&" + paramName;
        }
        requestBuilder.setCategory(paramName);

        // Appends the encoded signed request using "?" when the URL has no query yet and "&" when
        // it already has one, such as a URL ending in "?a=1". The callbacks are flushed after
        // signing.
        paramName = owner.url + (!owner.url.contains("?") ? "?" : "&")
                + OfferwallPage.encodeRequest(owner.callbacks.sign(requestBuilder.build(), "ow"));
        owner.callbacks.flush();
        return paramName;
    }

@Override
public void onAdClicked() {
        CallbackRegistry.dispatch(owner.getAdId(), EventKind.AD_CLICKED);
    }

@Override
public void onClose() {
        owner.onBackPressed();
    }

@Override
public void showOfferWall() {
        // A request to open the offerwall from inside the offerwall is only logged as an illegal
        // state; nothing is shown.
        Logger.debugIllegalState("AdJavaScriptInterface.showOfferWall() called from offerwall");
    }

@Override
public void onTracked() {
        // The offerwall's impressions are sent by its own bridge; nothing more to do here.
    }
}
