// Stand-in for the house-ads library's promo listener, which promo.PromoLoader calls.
package promo;

public interface PromoListener {
    /** A promo was shown. */
    void onEvent(String message, String key);

    /** A load found no promo. */
    void onSecondaryEvent(String message, String key);

    /** The player closed a promo shown in play. */
    void onClose(String message, String key);

    /** The player closed a promo shown on exit. */
    void onFinished(String message, String key);
}
