/*
 * Answers whether an ad identifier is on a blocklist held in the "medadids" setting as
 * space-separated identifiers. The set is rebuilt lazily inside isBlocked whenever the remote
 * settings time differs from the one last seen, so it follows settings refreshes without a
 * listener. Access goes through one shared instance and is synchronized.
 */
package app.mediation;

import ads.AdIdentifier;

import com.appbrain.core.AppSettings;

import java.util.HashSet;
import java.util.Set;

public final class BlockedAdIds {
    private static final BlockedAdIds INSTANCE = new BlockedAdIds();
    private long lastUpdate;
    private final Set<AdIdentifier> blockedIds = new HashSet<>();

    public final synchronized boolean isBlocked(AdIdentifier adId) {
        if (adId == null) {
            return false;
        }
        long remoteSettingsTime = AppSettings.getInstance().getRemoteSettingsTime();
        if (this.lastUpdate != remoteSettingsTime) {
            this.lastUpdate = remoteSettingsTime;
            this.blockedIds.clear();
            String string = AppSettings.getString("medadids", null);
            if (string != null) {
                // Tokens that AdIdentifier.fromString turns into null are skipped; with the
                // setting absent the set stays empty.
                for (String str : string.split(" ")) {
                    AdIdentifier parsed = AdIdentifier.fromString(str);
                    if (parsed != null) {
                        this.blockedIds.add(parsed);
                    }
                }
            }
        }
        return this.blockedIds.contains(adId);
    }

    public static BlockedAdIds getInstance() {
        return INSTANCE;
    }
}
