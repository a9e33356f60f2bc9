/*
 * Builds a list of request URLs from a base URL, optional preference keys for a source, a path and
 * a query, and an optional UrlProvider. If the source resolves to a value, that value is used as
 * it is. Otherwise the path value, or the base URL, is split on commas and the query value, or the
 * language, is appended to each part. Builders made from a base URL have mode 0 and copies have
 * mode 1; toString and build branch on this.
 */
package app.async;

import java.util.ArrayList;
import java.util.List;

public final class RequestBuilder {
    private int width;
    private String language;
    private String query;
    /**
     * 0 for builders made from a base URL, 1 for copies; only mode 1 renders a URL in toString.
     */
    public int mode;
    private UrlProvider provider;
    private boolean flag;
    private String source;
    private String path;
    private final String baseUrl;
    /**
     * When set, every resolved URL must start with "https".
     */
    private boolean testable;

    public RequestBuilder(RequestBuilder requestBuilder) {
        this.mode = 1;
        this.baseUrl = requestBuilder.baseUrl;
        this.language = requestBuilder.language;
        this.width = requestBuilder.width;
        this.flag = requestBuilder.flag;
        this.path = requestBuilder.path;
        this.query = requestBuilder.query;
        this.source = requestBuilder.source;
        this.provider = requestBuilder.provider;
        this.testable = requestBuilder.testable;
    }

    public RequestBuilder(RequestBuilder requestBuilder, byte unused) {
        this(requestBuilder);
    }

    public RequestBuilder(String baseUrl) {
        this.mode = 0;
        this.baseUrl = baseUrl;
    }

    public RequestBuilder(String baseUrl, byte unused) {
        this(baseUrl);
    }

    private List splitUrls(String value, String extraQueryParam) {
        String[] parts = value.split(",");
        ArrayList<String> urls = new ArrayList<>(parts.length);
        for (String part : parts) {
            // For example, "a,b" with suffix "q" gives "aq" and "bq"; with testable set, the part
            // "a" fails the https check and throws.
            if (this.testable && !part.startsWith("https")) {
                throw new IllegalStateException("TestableUrl does not use https: " + part);
            }
            if (extraQueryParam != null) {
                part = StringUtils.concat(part, extraQueryParam);
            }
            urls.add(part);
        }
        return urls;
    }

    public static RequestBuilder of(String url) {
        return new RequestBuilder(url);
    }

    private String resolveValue(String key, String defaultValue) {
        // A null key means nothing is configured, so the default is returned without any lookup.
        if (key == null) {
            return defaultValue;
        }
        // A provider overrides the stored value for any non-null key, so it answers the source,
        // path and query lookups alike.
        if (this.provider != null) {
            return this.provider.getUrl();
        }
        return SharedPrefsManager.getInstance().getIntPrefs().getString(key, defaultValue);
    }

    private List resolveUrls() {
        String extraQueryParam;
        String primaryUrl = this.resolveValue(this.source, null);
        // When the source resolves to null, the path and query lookups are used instead, falling
        // back to baseUrl and language.
        if (primaryUrl == null) {
            primaryUrl = this.resolveValue(this.path, this.baseUrl);
            extraQueryParam = this.resolveValue(this.query, this.language);
        } else {
            extraQueryParam = null;
        }
        return this.splitUrls(primaryUrl, extraQueryParam);
    }

    public RequestBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public RequestBuilder setLanguage(String language) {
        this.language = language;
        return this;
    }

    public RequestBuilder copy() {
        return new RequestBuilder(this);
    }

    public RequestBuilder setPath(String path) {
        this.path = path;
        return this;
    }

    public List getUrls() {
        return this.resolveUrls();
    }

    public RequestBuilder setQuery(String query) {
        this.query = query;
        return this;
    }

    @Override
    public String toString() {
        if (this.mode != 1) {
            return super.toString();
        }
        // Only the first URL is returned; an IllegalStateException from the https check propagates
        // to the caller.
        return (String) resolveUrls().get(0);
    }

    public RequestBuilder build() {
        RequestBuilder result;
        // A mode-0 builder marks itself and returns itself; any other mode gives a new mode-0
        // builder with the same fields.
        if (this.mode != 0) {
            result = new RequestBuilder(this.baseUrl);
            result.language = this.language;
            result.width = this.width;
            result.flag = this.flag;
            result.path = this.path;
            result.query = this.query;
            result.source = this.source;
            result.provider = this.provider;
            result.testable = this.testable;
        } else {
            this.flag = true;
            result = this;
        }
        return result;
    }
}
