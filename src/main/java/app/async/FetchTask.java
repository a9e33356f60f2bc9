/*
 * Downloads one URL in the background, then on the main thread hands the result to every callback
 * ResourceLoader has queued for that URL.
 */
package app.async;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

final class FetchTask extends BackgroundTask {

  private final String url;

  private final ResourceLoader loader;

public FetchTask(ResourceLoader loader, String url) {
    this.loader = loader;
    this.url = url;
  }

  @Override
  protected final Object doInBackground() {
    Object result;
    try { 
      ResponseData response  = HttpClient.getInstance().fetch(url);
      // A 404 or any thrown error yields null data instead of an exception, so callbacks always
      // receive a FetchResult.
      if (response.getCode() == HttpURLConnection.HTTP_NOT_FOUND) {
    	   result = new FetchResult(null, new IOException("Http 404"));
      } else {
        result = new FetchResult(response.getData(), null);
      }
    } catch (Throwable throwable) {
      result = new FetchResult(null, throwable);
    }

    return result;
  }

  @Override
  protected final void onPostExecute(Object result) {
    FetchResult fetchResult = (FetchResult) result;
    synchronized (loader.callbacks) {
      List pending = (List) loader.callbacks.get(this.url);
      if (pending != null) {
        // noinspection unchecked
        for (ResultCallback callback : (List<ResultCallback>) pending) {
          callback.onResult(fetchResult);
        }
      }

      // Removing the entry lets the next load of this URL start a new fetch; note that the
      // callbacks run while the lock is held.
      loader.callbacks.remove(this.url);
    }
  }
}
