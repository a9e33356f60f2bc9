/*
 * Banner contract between mediation and a network. loadBanner comes first, getView then supplies
 * the view to show, and pause, resume and destroy follow the host's lifecycle.
 */
package com.appbrain.mediation;

import android.content.Context;
import android.view.View;

import app.adapter.BannerAdapterListener;

/**
 * A network's banner as mediation drives it; AdapterFactory creates one per attempt.
 */
public interface AppBrainBannerAdapter {
    View getView();

    /** False when the load can't start; else the result comes through the listener. */
    boolean loadBanner(Context context, String id, BannerAdapterListener listener);

    void onPause();

    void onResume();

    void onDestroy();
}
