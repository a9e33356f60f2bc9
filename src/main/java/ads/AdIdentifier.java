/*
 * Value type for ad ids that round-trips through text: fromString parses the prefix and number,
 * toString rebuilds the same form, and equals and hashCode compare both the number and the kind.
 */
package ads;

import java.io.Serializable;

/**
 * An ad id: a number and whether it names an interstitial or a banner. Its text form, read by
 * fromString and given by toString, is "interstitial:<number>" or "banner:<number>".
 */
public final class AdIdentifier implements Serializable {
    private static final String INTERSTITIAL = "interstitial:";
    private static final String BANNER = "banner:";
    private final int id;
    private final boolean interstitial;

    private AdIdentifier(int id, boolean interstitial) {
        this.id = id;
        this.interstitial = interstitial;
    }

    /** Null for null or for text not in the form above. */
    public static AdIdentifier fromString(String text) {
        if (text == null) {
            return null;
        }
        boolean interstitial = text.startsWith(INTERSTITIAL);
        if (!interstitial && !text.startsWith(BANNER)) {
            return null;
        }
        try {
            // parseInt reads what follows the prefix, so "banner:42" gives id 42 as a banner,
            // while "banner:" or "banner:x" throws and yields null.
            return new AdIdentifier(Integer.parseInt(text.substring((interstitial ? INTERSTITIAL : BANNER).length())), interstitial);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public int getId() {
        return id;
    }

    public boolean isInterstitial() {
        return interstitial;
    }

    public boolean isBanner() {
        return !interstitial;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AdIdentifier && ((AdIdentifier) other).id == id && ((AdIdentifier) other).interstitial == interstitial;
    }

    @Override
    public int hashCode() {
        // Flipping the bits keeps the two kinds apart: banner 12 hashes to 12, and interstitial 12
        // hashes to ~12, which is -13.
        return interstitial ? ~id : id;
    }

    @Override
    public String toString() {
        return (interstitial ? INTERSTITIAL : BANNER) + id;
    }
}
