/*
 * An immutable bundle of a clicked offer's tracking flag, ids, landing page, click URL and index,
 * read by ClickNavigator.
 */
package com.appbrain.core;

/**
 * What a click on an offer opens: its click URL, else its landing page, else its store page.
 */
final class ClickParams {
  final boolean trackable;
  final String offerId;
  final String landingPage;
  final String clickUrl;
  final int index;

  ClickParams(boolean trackable, String offerId, String landingPage, String clickUrl, int index) {
    this.trackable = trackable;
    this.offerId = offerId;
    this.landingPage = landingPage;
    this.clickUrl = clickUrl;
    this.index = index;
  }
}
