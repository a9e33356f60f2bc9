/*
 * Copies every field of one candidate out of a server response at construction, so later reads
 * don't go back to the response; index keeps the candidate's position in it.
 */
package com.appbrain.core;

import app.events.AppResponse;

/**
 * One candidate of a server response, by its index, as the banner renderer reads it.
 */
public final class Candidate {
  final int index;
  final String packageName;
  final String title;
  final String description;
  final String iconUrl;
  final String imageUrl;
  final String baseUrl;
  final String offerId;
  final String clickUrl;
  final boolean trackable;

  Candidate(AppResponse response, int index) {
    this.index = index;
    packageName = response.getCandidateName(index);
    title = response.getCandidateTitle(index);
    description = response.getCandidateDescription(index);
    iconUrl = response.getCandidateIcon(index);
    imageUrl = response.getCandidateImage(index);
    baseUrl = response.getCandidateLandingUrl(index);
    offerId = response.getCandidateOfferId(index);
    clickUrl = response.getCandidateClickUrl(index);
    trackable = response.getCandidateTrackable(index);
  }
}
