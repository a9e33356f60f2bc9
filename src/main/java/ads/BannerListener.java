/*
 * Callback interface for one banner's load outcome and its clicks.
 */
package ads;

/**
 * Told when a banner has loaded (true) or has nothing to show (false), and when it is clicked.
 */
public interface BannerListener {
  void onResult(boolean success);

  void onClick();
}
