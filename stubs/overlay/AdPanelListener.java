// Stand-in for the house-ads library's banner panel listener, which overlay.AdPanel calls.
package overlay;

public interface AdPanelListener {
    /** An event: the panel was shown. */
    void onEvent(String name, String value);

    /** A secondary event: a load found no banner. */
    void onSecondaryEvent(String name, String value);

    /** The panel loaded and can be shown. */
    void onPanelLoaded();
}
