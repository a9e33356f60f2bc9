package com.appbrain.core;

import app.events.AppResponse;

/**
 * One candidate of a server response, by its index, as the banner renderer reads it.
 */
public final class Candidate {
  final int index;
  final String packageName;
  final String appName;
  final String appTitle;
  final String appId;
  final String imageUrl;
  final String baseUrl;
  final String offerId;
  final String clickUrl;
  final boolean trackable;

  Candidate(AppResponse response, int index) {
    this.index = index;
    packageName = response.getCandidateName(index);
    appName = response.getCandidateTitle(index);
    appTitle = response.getCandidateDescription(index);
    appId = response.getCandidateIcon(index);
    imageUrl = response.getCandidateImage(index);
    baseUrl = response.getCandidateLandingUrl(index);
    offerId = response.getCandidateOfferId(index);
    clickUrl = response.getCandidateClickUrl(index);
    trackable = response.getCandidateTrackable(index);
  }
}
