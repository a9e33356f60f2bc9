/*
 * Pairs a banner view with its impression id; the resume and pause hooks do nothing in this class.
 */
package com.appbrain.core;

import android.view.View;

/**
 * A banner view with the impression id of what it shows; told when the host resumes or pauses.
 */
public class AdViewHolder {
  public final View view;
  public final String impressionId;

  public AdViewHolder(View view, String impressionId) {
    this.view = view;
    this.impressionId = impressionId;
  }

  public void onResume() {
  }

  public void onPause() {
  }
}
