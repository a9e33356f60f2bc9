package app.mediation;

import app.ads.AdId;

import com.appbrain.core.O2;

import java.util.HashSet;
import java.util.Set;

public final class BlockedAdIds {
    private static final BlockedAdIds INSTANCE = new BlockedAdIds();
    private long lastUpdate;
    private final Set<AdId> blockedIds = new HashSet<>();

    /**
     * Null is never blocked. The set is rebuilt from the space-separated list only when
     * remoteSettingsTime changes; unparsable ids are skipped.
     */
    public final synchronized boolean isBlocked(AdId adId) {
        if (adId == null) {
            return false;
        }
        long remoteSettingsTime = O2.d().i();
        if (this.lastUpdate != remoteSettingsTime) {
            this.lastUpdate = remoteSettingsTime;
            this.blockedIds.clear();
            String string = O2.d().e("medadids", null);
            if (string != null) {
                for (String str : string.split(" ")) {
                    AdId parsed = AdId.fromString(str);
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
