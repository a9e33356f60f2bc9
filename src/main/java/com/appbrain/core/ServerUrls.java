/*
 * Builds six static RequestBuilder endpoints once, at class load, from host lists and setter
 * calls. An endpoint derived from another starts from that builder's build() result, so adApiUrl
 * extends adServerUrl and the two offerwall endpoints share one base; the order of the static
 * block therefore matters.
 */
package com.appbrain.core;

import app.async.RequestBuilder;

/**
 * Constant urls that are used to connect to the SDK servers or to open web
 * views of offers
 */
public final class ServerUrls {

    public static final RequestBuilder offerwallUrl;

    static final RequestBuilder noPlayStoreUrl;

    static final RequestBuilder mediationUrl;

    // Normal ad server url
    static final RequestBuilder apiUrl;

    // Ad server urls
    static final RequestBuilder adServerUrl;
    static final RequestBuilder adApiUrl;

    static  {
        // The argument lists two hosts separated by a comma.
        RequestBuilder urlBuilder = RequestBuilder.of("https://sdk.adnetwork.example,https://sdk-b.adhost.example");
        urlBuilder.setPath("pserver");
        urlBuilder.setLanguage("/api/pb?action=");
        urlBuilder.setQuery("ppath");
        urlBuilder.setWidth(8086);
        apiUrl = urlBuilder.build().copy();

        urlBuilder = RequestBuilder.of("https://lift-a.adhost.example,https://lift-b.adhost.example");
        urlBuilder.setPath("adserver");
        urlBuilder = urlBuilder.build();
        urlBuilder.setWidth(8092);
        adServerUrl = urlBuilder.copy();

        // adApiUrl starts from adServerUrl's build result and adds the same setLanguage and
        // setQuery values used for apiUrl.
        urlBuilder = adServerUrl.build();
        urlBuilder.setLanguage("/api/pb?action=");
        urlBuilder.setQuery("ppath");
        adApiUrl = urlBuilder.copy();

        urlBuilder = RequestBuilder.of("https://lift-a.adhost.example");
        urlBuilder.setPath("owserver");
        urlBuilder = urlBuilder.build();
        urlBuilder.setWidth(8092);
        // owUrlBuilder is the shared base for the offerwall and no-Play-Store endpoints; each one
        // calls build on it again before adding its own setLanguage and setQuery values.
        RequestBuilder owUrlBuilder = urlBuilder.copy();
        urlBuilder = owUrlBuilder.build();
        urlBuilder.setLanguage("/offerwall/");
        urlBuilder.setQuery("offer_url");
        offerwallUrl = urlBuilder.copy();

        urlBuilder = owUrlBuilder.build();
        urlBuilder.setLanguage("/no-google-play");
        urlBuilder.setQuery("noplaypath");
        noPlayStoreUrl = urlBuilder.copy();

        // Unlike apiUrl, the mediation endpoint sets its path and language before build and its
        // width after build.
        urlBuilder = RequestBuilder.of("https://mediation1.adhost.example");
        urlBuilder.setPath("medserver");
        urlBuilder.setLanguage("/api/mediation?action=");
        urlBuilder = urlBuilder.build();
        urlBuilder.setWidth(8113);
        mediationUrl = urlBuilder.copy();
    }
}
