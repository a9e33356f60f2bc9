// Stand-in for the house-ads library's banner panel listener, under the obfuscated name the game implements; overlay.AdPanel calls it.
package Y;

public interface k_2 {
    /** An event: the panel was shown. */
    void b(String name, String value);

    /** A secondary event: a load found no banner. */
    void c(String name, String value);

    /** The panel loaded and can be shown. */
    void f();
}
