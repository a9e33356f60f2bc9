/*
 * Builds static text banners sized to the available space. The layout style picks the design: text
 * styles by configured index when wide, design 7 when narrow. The design, color, title and button
 * styles are packed into one banner type. That type tags the click listener and the impression URL
 * parameters.
 */
package com.appbrain.core;

import android.content.Context;
import android.view.View;
import ads.AdIdentifier;

/**
 * Factory for static banner ad views.
 */
public final class BannerViewFactory extends ViewFactory {
  /**
   * Indexed by the title style, so title styles must stay in 0 to 3.
   */
  static final int[] TITLE_INDICES = new int[] {0, 1, 2, 3};

  /**
   * Indexed by the button style, so button styles must stay in 0 to 2.
   */
  static final int[] BUTTON_INDICES = new int[] {23, 4, 24};

  final BannerConfig config;
  final Context context;

  private BannerViewFactory(Context context, BannerConfig config) {
    this.context = context;
    this.config = config;
  }

  public static BannerViewFactory create(Context context, BannerConfig config) {
    return new BannerViewFactory(context, config);
  }

  @Override
  public AdViewHolder createView(int availableWidth, int availableHeight) {
    LayoutStyle ls = getLayoutStyle(availableWidth, availableHeight);
    AdViewFactory layout;
    int designIndex;
    switch (ls) {
    case DEFAULT:
      designIndex = config.getDesignStyle();
      layout = AdLayouts.TEXT_STYLES[designIndex];
      break;
    case VERTICAL:
      // The narrow layout reports design 7 in the banner type whatever the configured design is.
      designIndex = 7;
      layout = AdLayouts.DEFAULT_STYLE;
      break;
    case INVALID:
    default:
      return null;
    }
    AdIdentifier adId = config.getAdId();
    int colorIndex = config.getColorStyle();

    // Packs the styles as design*16 + color + title*128 + button*1024. For example design 2, color
    // 3, title 1 and button 2 give 32+3+128+2048 = 2211.
    int bannerType = designIndex * 16 + colorIndex;
    bannerType += config.getTitleStyle() * 128;
    bannerType += config.getButtonStyle() * 1024;

    BannerClickListener bannerClickListener =
        new BannerClickListener(this, adId, bannerType);
    AdColors colors = AdLayouts.THEMES[colorIndex];

    String language = context.getResources().getConfiguration().locale.getLanguage();
    AdContent content = new AdContent(
        LocalizedText.getText(TITLE_INDICES[config.getTitleStyle()], language),
        LocalizedText.getText(BUTTON_INDICES[config.getButtonStyle()], language),
        colors, availableWidth, availableHeight,
        bannerClickListener);
    View view = layout.createView(context, content);

    UrlParams params = new UrlParams();
    params.withBannerType(bannerType);
    // Id and encoded segment tag are sent only when an ad id is configured; otherwise only the
    // banner type is sent.
    if (adId != null) {
      params.withId(adId.getId());
      params.withTag(ConnectivityCheck.encode(config.getSegment()));
    }

    return new AdViewHolder(view, params.toString());
  }
}
