package com.appbrain.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.async.Dimension;
import app.async.ImageUrls;
import app.async.ResultCallback;

/**
 * Used to render banner ads.
 */
public final class BannerRenderer extends ViewFactory {
  /**
   * Creates a renderer for the given ad and passes it to the callback. The
   * callback receives null if there is no ad to render.
   */
  public static void create(ResultCallback callback, Context context, BannerConfig config,
      CandidateList candidates) {
    ViewFactory renderer = null;
    if (candidates != null) {
      if (candidates.hasPayload()) {
        renderer = HtmlViewFactory.create(context, config, candidates);
      } else {
        Candidate info = candidates.pickCandidate();
        if (info != null) {
          int requestedDesign = config.getDesignStyle();
          boolean hasImage = !TextUtils.isEmpty(info.imageUrl);
          boolean designUsesImage = AdLayouts.usesImage(requestedDesign);
          // Fall back to a default design if the requested one is invalid or
          // doesn't fit the ad.
          int design = requestedDesign < 0 || requestedDesign >= 4 || hasImage != designUsesImage
              ? AdLayouts.defaultDesign(hasImage) : requestedDesign;
          AdTemplate template;
          switch (design) {
            case 0:
              template = new ShapeBannerFactory((byte) 0);
              break;
            case 1:
              template = new ArrowBannerTemplate((byte) 0);
              break;
            case 2:
              template = new BannerAdTemplate();
              break;
            case 3:
              template = new ImageAdTemplate((byte) 0);
              break;
            // Reached only if defaultDesign returns a value outside 0-3.
            default:
              throw new IllegalStateException(
                  "Invalid index for SingleAppBannerRenderer: " + design);
          }
          // Templates without color support always use the first theme.
          int styleIndex = template.isFullWidth() ? config.getColorStyle() : 0;
          renderer = new BannerRenderer(context, design, styleIndex, template, config, info,
              false);
        }
      }
    }
    // The callback gets null when there are no candidates or no ad info. Web banners pass on
    // whatever WebBannerRenderer.create returns.
    callback.onResult(renderer);
  }

  final Context context;

  private final int defaultStyle;

  private final AdTemplate renderer;
  final BannerConfig config;
  final Candidate adInfo;

  private final int styleIndex;

  private BannerRenderer(Context context, int defaultStyle, int styleIndex,
      AdTemplate renderer, BannerConfig config, Candidate info, boolean cached) {
    this.context = context;
    this.defaultStyle = defaultStyle;
    this.styleIndex = styleIndex;
    this.renderer = renderer;
    this.config = config;
    this.adInfo = info;
  }

  /**
   * Renders the banner for the given size. Returns null if the size is not
   * supported.
   */
  @Override
  public final AdViewHolder createView(int width, int height) {
    LayoutStyle layoutStyle = getLayoutStyle(width, height);
    int designIndex;
    AdTemplate ad;
    switch (layoutStyle) {
      case INVALID:
        return null;
      case VERTICAL:
        // LONG layouts always use design 7 and the shared provider template, whatever design was
        // chosen.
        designIndex = 7;
        ad = AdLayouts.provider;
        break;
      default:
        designIndex = defaultStyle;
        ad = renderer;
    }
    AdColors ac = AdLayouts.THEMES[styleIndex];
    OfferInfo offerInfo;
    String landingPage;
    UrlParams params = new UrlParams();
    // Design and style are packed into one number. Design 2 with style 3 gives 2*1000 + 4096 + 3 =
    // 6099.
    params.withBannerType(designIndex * 1000 + 4096 + styleIndex);
    // Id and tag are only added to the URL when the config has an ad id.
    if (config.getAdId() != null) {
      params.withId(config.getAdId().getId());
      params.withTag(ConnectivityCheck.encode(config.getSegment()));
    }
    landingPage = adInfo.baseUrl + params.toString();
    offerInfo = new OfferInfo(adInfo.title, adInfo.description, adInfo.iconUrl,
        new AdViewClickHandler(this, landingPage));
    String url = ImageUrls.resize(adInfo.imageUrl, height, Dimension.HEIGHT);
    // A relative image path is made absolute against the ad server URL.
    if (url.startsWith("/")) {
      url = ServerUrls.adServerUrl + url;
    }
    OfferAdData d = new OfferAdData(offerInfo, url, ac, width, height);
    View view = ad.createView(context, d);
    return new AdViewHolder(view, landingPage);
  }
}
