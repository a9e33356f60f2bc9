/*
 * Singleton image loader. loadImage serves a cached bitmap at once, or hands the URL to
 * ResourceLoader together with an ImageCallback. That callback decodes the bytes, stores the
 * bitmap in the shared SoftCache and shows it.
 */
package app.async;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * Loads images from URLs into ImageViews. Decoded images are kept in a soft cache, and loads of
 * the same URL share one download.
 */
public final class ImageLoader {
  private static final ImageLoader instance = new ImageLoader();

  private final ResourceLoader loader = new ResourceLoader();
  /**
   * Package-visible so that ImageCallback can add bitmaps through its owner; entries are keyed by
   * URL.
   */
  final SoftCache cache = new SoftCache();

  public static ImageLoader getInstance() {
    return instance;
  }

  public final void loadImage(ImageView view, String url) {
    loadImage(view, url, null);
  }

  /**
   * The callback, when given, gets the bitmap after it is shown; it is not called on failure.
   */
  public final void loadImage(ImageView view, String url, ResultCallback callback) {
    Bitmap cached = (Bitmap) cache.get(url);
    // On a cache hit, the view and the callback are both updated on the calling thread before
    // returning, and nothing is downloaded.
    if (cached != null) {
      view.setImageBitmap(cached);
      if (callback != null) {
        callback.onResult(cached);
      }
      return;
    }
    loader.load(url, new ImageCallback(this, view, url, callback));
  }

  /**
   * Decodes a fetched image on the main thread and shows it.
   */
  static final class ImageCallback implements ResultCallback {
    final ImageLoader owner;
    final ImageView view;
    final String url;
    final ResultCallback callback;

    ImageCallback(ImageLoader owner, ImageView view, String url, ResultCallback callback) {
      this.owner = owner;
      this.view = view;
      this.url = url;
      this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
      byte[] data = ((FetchResult) result).getData();
      Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
      // Null data, or bytes BitmapFactory cannot decode, end here after a log line, and the view
      // keeps whatever image it had.
      if (bitmap == null) {
        Logger.debugIllegalState("image not loaded: " + url);
        return;
      }
      // The bitmap is cached before it is shown, so a later loadImage of the same URL hits the
      // cache.
      owner.cache.put(url, bitmap);
      view.setImageBitmap(bitmap);
      if (callback != null) {
        callback.onResult(bitmap);
      }
    }
  }
}
