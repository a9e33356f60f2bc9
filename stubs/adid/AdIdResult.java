// Stand-in for the Play services advertising-id result: the id and the limit-ad-tracking flag.
package adid;

public final class AdIdResult {
    private final String id;
    private final boolean limitAdTracking;

    public AdIdResult(String id, boolean limitAdTracking) {
        this.id = id;
        this.limitAdTracking = limitAdTracking;
    }

    public String getId() {
        return id;
    }

    public boolean isLimitAdTrackingEnabled() {
        return limitAdTracking;
    }
}
