package com.appbrain.core;

import android.util.Log;

import com.appbrain.AdTheme;
import com.appbrain.AdType;
import com.appbrain.ScreenType;

import ads.AdIdentifier;
import app.async.Logger;

import java.io.Serializable;

/**
 * Immutable options class for customizing interstitial ads.
 */
public final class InterstitialOptions implements Serializable {

	private final String customAnalytics;
	private final AdType type;
	private final AdTheme theme;
	private final ScreenType screenType;
	private final AdIdentifier adId;

	/**
	 * Default settings: smart type and smart theme.
	 */
	public InterstitialOptions() {
		this(null);
	}

	/**
	 * A null builder means defaults. Type and theme are always SMART whatever the builder holds,
	 * so isSmart is true for every instance.
	 */
	public InterstitialOptions(InterstitialOptionsBuilder builder) {
		if (builder == null) {
			builder = new InterstitialOptionsBuilder();
		}
		this.customAnalytics = builder.getCustomAnalytics();
		this.type = AdType.SMART;
		this.theme = AdTheme.SMART;
		this.screenType = builder.getScreenType();
		this.adId = builder.getAdId();
	}

	/**
	 * Copy that replaces only customAnalytics; options must not be null.
	 */
	public InterstitialOptions(InterstitialOptions options,
			String customAnalytics) {
		this.customAnalytics = customAnalytics;
		this.type = options.type;
		this.theme = options.theme;
		this.screenType = options.screenType;
		this.adId = options.adId;
	}

	/**
	 * A null id passes through as null; a non-interstitial id is logged twice, to Logger and to
	 * the system log, and replaced by null.
	 */
	public static AdIdentifier validateAdId(AdIdentifier adId) {
		// Sanity check: the ad id must always be an interstitial one.
		if (adId != null && !adId.isInterstitial()) {
			String message = "Ad id '"
					+ adId
					+ "' is not an interstitial id. Using no ad id instead.";
			Logger.warnIllegalState(message);
			Log.println(Log.ERROR, "AppBrain", message);
			return null;
		}
		return adId;
	}

	/** Returns the type. */
	public final AdType getType() {
		return type;
	}

	/** Returns the theme. */
	public final AdTheme getTheme() {
		return theme;
	}

	/** Returns true if the type and theme are smart. */
	public final boolean isSmart() {
		return type == AdType.SMART && theme == AdTheme.SMART;
	}

	/** Returns the custom analytics. */
	public final String getCustomAnalytics() {
		return customAnalytics;
	}

	/** Returns the screen type. */
	public final ScreenType getScreenType() {
		return screenType;
	}

	/**
	 * Returns the stored id as given, without the interstitial check.
	 */
	public final AdIdentifier getAdId() {
		return adId;
	}

	/**
	 * 
	 * @return The ad id, or null if there is none. It may be different from
	 *         {@link #getAdId()} if the ad id is invalid.
	 */
	public final AdIdentifier getValidAdId() {
		// Validates on every call, so an invalid id is logged again each time.
		return validateAdId(adId);
	}

	@Override
	public final String toString() {
		return "InterstitialOptions{" + "customAnalytics='" + customAnalytics
				+ '\'' + ", type=" + type + ", theme=" + theme
				+ ", screenType=" + screenType + ", adId=" + adId + '}';
	}
}
