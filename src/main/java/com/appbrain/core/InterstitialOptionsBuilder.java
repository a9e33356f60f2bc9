/*
 * A mutable holder of three optional choices, each setter returning the builder so calls can be
 * chained. Every field starts null, and each getter returns whatever was last set.
 */
package com.appbrain.core;

import ads.AdIdentifier;

import com.appbrain.ScreenType;

/**
 * Collects the choices for an interstitial; InterstitialOptions takes them over.
 */
public final class InterstitialOptionsBuilder {
	private String customAnalytics;
	private ScreenType screenType;
	private AdIdentifier adId;

	public InterstitialOptionsBuilder() {
	}

	/**
	 * The byte parameter is ignored, so this yields the same empty builder as the public
	 * constructor.
	 */
	InterstitialOptionsBuilder(byte unused) {
	}

	/** The segment, reported with the ad as its custom analytics. */
	public final InterstitialOptionsBuilder setSegment(String segment) {
		this.customAnalytics = segment;
		return this;
	}

	public final InterstitialOptionsBuilder setScreenType(ScreenType screenType) {
		this.screenType = screenType;
		return this;
	}

	public final InterstitialOptionsBuilder setAdId(AdIdentifier adId) {
		this.adId = adId;
		return this;
	}

	public final String getCustomAnalytics() {
		return customAnalytics;
	}

	public final ScreenType getScreenType() {
		return screenType;
	}

	public final AdIdentifier getAdId() {
		return adId;
	}
}
