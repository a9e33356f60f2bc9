package app.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Base64;

import ads.AdIdentifier;
import api.InterstitialAdListener;
import app.async.AppContext;
import app.proto.mediation.AdNetwork;
import app.proto.mediation.MediationAd;
import app.proto.mediation.MediationConfig;
import app.proto.mediation.MediationConfigBuilder;

import com.appbrain.AdError;
import com.appbrain.mediation.AdMobAppBrainInterstitialAdapter;
import com.google.protobuf.ByteString;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediationTest {
    private final List<String> calls = new ArrayList<>();

    private static MediationAd ad(AdNetwork network, String id) {
        return (MediationAd) (network == null ? MediationAd.newBuilder() : MediationAd.newBuilder().setNetwork(network))
                .setPrimaryId(id).setIdentifier(ByteString.copyFromUtf8(id)).build();
    }

    @Test
    public void weightedPickDrawsEachAdOnceAndSkipsZeroWeightsWhileOthersRemain() {
        MediationConfigBuilder builder = MediationConfig.newBuilder();
        builder.addAd(ad(AdNetwork.ADMOB, "zero"), 0f).addAd(ad(AdNetwork.APPBRAIN, "one"), 1f);
        WeightedPicker picker = new WeightedPicker();
        picker.loadItems((MediationConfig) builder.build());
        assertEquals("one", picker.pick().getPrimaryId());
        assertEquals("zero", picker.pick().getPrimaryId());
        assertNull(picker.pick());
    }

    /** Seeds the stored config the cache reads, as a fetch would leave it. */
    private static void seed(int id, MediationConfig config) {
        RuntimeEnvironment.getApplication().getSharedPreferences("ab_mediation_cfg", 0).edit()
                .putString("INTERSTITIAL/" + id, (System.currentTimeMillis() + 3600_000L) + "_"
                        + Base64.encodeToString(config.toByteArray(), 0)).commit();
    }

    private InterstitialLoader load(Activity activity, int id) {
        InterstitialLoader loader = InterstitialLoader.create(activity, AdIdentifier.fromString("interstitial:" + id), new InterstitialAdListener() {
            public void onLoaded() { calls.add("loaded"); }
            public void onShown() { calls.add("shown"); }
            public void onClicked() { calls.add("clicked"); }
            public void onClosed(boolean completed) { calls.add("closed"); }
            public void onFailed(AdError error) { calls.add("failed " + error); }
        });
        loader.show();
        // The config fetch waits for the SDK's preferences, which load off the main thread.
        for (int i = 0; i < 300 && AdMobAppBrainInterstitialAdapter.listener == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return loader;
    }

    @Test
    public void unknownNetworkFallsThroughAndTimeoutsEndInNoFillOrALateLoad() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // Weight 1 draws the ad without a network first; its adapter isn't found, so the test
        // network is tried next.
        MediationConfig config = (MediationConfig) MediationConfig.newBuilder()
                .addAd(ad(null, "missing"), 1f).addAd(ad(AdNetwork.ADMOB, "test"), 0f).setToken("t").build();
        seed(1, config);
        seed(2, config);
        seed(3, config);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Never answers: load timeout (5 s), one wait for late results (10 s), then no fill.
        AdMobAppBrainInterstitialAdapter.fills = false;
        load(activity, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10200));
        assertEquals(List.of("failed NO_FILL"), calls);

        // A load after the timeout, within the wait, is still taken.
        calls.clear();
        AdMobAppBrainInterstitialAdapter.listener = null;
        load(activity, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        AdMobAppBrainInterstitialAdapter.listener.onAdLoaded();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20000));
        assertEquals(List.of("loaded"), calls);

        // Fills at once: loaded, shown once, closed.
        calls.clear();
        AdMobAppBrainInterstitialAdapter.fills = true;
        AdMobAppBrainInterstitialAdapter.listener = null;
        InterstitialLoader loader = load(activity, 3);
        assertTrue(loader.tryShow());
        assertTrue(!loader.tryShow());
        AdMobAppBrainInterstitialAdapter.listener.onAdClosed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "shown", "closed"), calls);
    }
}
