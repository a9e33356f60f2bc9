/*
 * Supplies the URL that RequestBuilder returns for any non-null preference key.
 */
package app.async;

public interface UrlProvider {
    String getUrl();
}
