/*
 * Tracks one banner adapter attempt with its load state, which starts at LOADING and is changed by
 * the listener, the timeout runnable and destroy.
 */
package app.mediation;

final class BannerHolder {
    final BannerAdapterWrapper adapter;
    LoadState state = LoadState.LOADING;

    /**
     * The byte argument is ignored; this constructor only delegates.
     */
    BannerHolder(BannerAdapterWrapper bannerAdapterWrapper, byte b) {
        this(bannerAdapterWrapper);
    }

    private BannerHolder(BannerAdapterWrapper bannerAdapterWrapper) {
        this.adapter = bannerAdapterWrapper;
    }

    /**
     * Destroys the adapter first and then marks the holder DESTROYED, so later callbacks for it
     * are ignored.
     */
    static void destroy(BannerHolder holder) {
        holder.adapter.destroy();
        holder.state = LoadState.DESTROYED;
    }
}
