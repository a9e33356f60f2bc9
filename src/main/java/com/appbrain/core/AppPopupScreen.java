/*
 * Builds the popup's views, starts a fetch of interstitial candidates, and fills the views when a
 * ViewCallback delivers them. The progress bar shows while a fetch runs; updateLayout hides it and
 * decides whether the status line shows. views and statusView are shared by all these steps, so
 * createContent must run before refresh or showCandidates touch them.
 */
package com.appbrain.core;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ads.AdIdentifier;
import app.async.AppProperties;
import app.events.AdType;

/**
 * A popup offering one app: the server's candidates for the ad id are fetched, one is picked and
 * shown with its title, description and button; a tap on the button opens the offer.
 */
final class AppPopupScreen extends BaseScreen {
    private final OfferwallViews views = new OfferwallViews(new OfferwallStyle());
    private final PopupLayoutTemplateA template = new PopupLayoutTemplateA();
    TextView statusView;

    AppPopupScreen(ScreenHost host) {
        super(host);
    }

    @Override
    protected View createContent(Bundle arguments, Bundle savedInstanceState) {
        views.titleView = new TextView(getContext());
        views.descriptionView = new TextView(getContext());
        views.ctaView = new TextView(getContext());
        views.badgeView = new TextView(getContext());
        views.priceView = new TextView(getContext());
        views.ratingView = new TextView(getContext());
        views.aspectImage = new AspectImageView(getContext());
        views.imageView = new ImageView(getContext());
        views.container = new LinearLayout(getContext());
        views.progressBar = new ProgressBar(getContext());
        statusView = new TextView(getContext());
        statusView.setText(LocalizedText.getText(25, AppProperties.get().getLanguage()));
        statusView.setVisibility(View.GONE);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // The template decides between its full and compact layout; both are built from the same
        // views object.
        layout.addView(template.isAvailable() ? template.createLayout(getContext(), views)
                : template.createCompactLayout(getContext(), views));
        layout.addView(statusView);
        // Runs at once during createContent, before the layout is returned.
        new ActionRunnable(this).run();
        return layout;
    }

    @Override
    protected String getScreenName() {
        return "app_popup";
    }

    /** Fetches the candidates again; they are shown when they come. */
    final void refresh() {
        views.progressBar.setVisibility(View.VISIBLE);
        // Missing options give a null ad id and null custom analytics to the fetch.
        InterstitialOptions options = (InterstitialOptions) host.getArguments().getSerializable("intlop");
        AdIdentifier adId = options == null ? null : options.getValidAdId();
        ResponseCache.getInstance().fetch(AdType.INTERSTITIAL, adId == null ? null : adId.getId(),
                options == null ? null : options.getCustomAnalytics(),
                new ViewCallback(this, views, template));
    }

    /** The status line shows while there is nothing to offer. */
    static void updateLayout(AppPopupScreen screen) {
        screen.views.progressBar.setVisibility(View.GONE);
        // The title stays empty until a candidate is shown, so a failed fetch leaves the status
        // visible. A later empty result keeps an earlier candidate's text and hides the status.
        screen.statusView.setVisibility(screen.views.titleView.getText().length() == 0
                ? View.VISIBLE : View.GONE);
    }

    static void showCandidates(final AppPopupScreen screen, CandidateList candidates,
            OfferwallViews views, boolean fullLayout) {
        // A null list, or no picked candidate, leaves the views as they were.
        final Candidate candidate = candidates == null ? null : candidates.pickCandidate();
        if (candidate != null) {
            views.titleView.setText(candidate.title);
            views.descriptionView.setText(candidate.description);
            // The button text comes from the localized table in the app's language.
            views.ctaView.setText(LocalizedText.getText(4, AppProperties.get().getLanguage()));
            views.ctaView.setOnClickListener(new AdClickListener(screen, candidate, candidate.baseUrl));
        }
        updateLayout(screen);
    }
}
