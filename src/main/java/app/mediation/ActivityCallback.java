package app.mediation;

/**
 * Registered with the activity in the loader constructor; j() destroys the loader, d() and i() do
 * nothing.
 */
final class ActivityCallback implements com.appbrain.a.a_2 {
    final InterstitialLoader owner;

    @Override
    public final void d() {
    }

    @Override
    public final void i() {
    }

    @Override
    public final void j() {
        int interstitialLoader = InterstitialLoader.VERSION;
        this.owner.destroy();
    }

    ActivityCallback(InterstitialLoader interstitialLoader) {
        this.owner = interstitialLoader;
    }
}
