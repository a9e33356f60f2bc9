/*
 * Tests interstitial mediation without a network. Configs are hand-encoded protobuf messages,
 * seeded into the shared preferences the config cache reads. The ad network is the
 * AdMobAppBrainInterstitialAdapter class, steered through its static fills flag and listener. The
 * main looper is advanced by fixed times to cross the load timeout and the late-result wait. The
 * listener records each callback as a string in calls.
 */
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
import app.proto.mediation.MediationConfig;

import com.appbrain.AdError;
import com.appbrain.mediation.AdMobAppBrainInterstitialAdapter;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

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

    /** The config the server sends: an ad (network, primary id, identifier) and a weight each. */
    private static MediationConfig config(Object... networkIdWeight) throws Exception {
        ByteString.Output bytes = ByteString.newOutput();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        // Arguments come in triples (network, id, weight). Each ad is a nested message: the
        // network as field 1, the id as string field 2 and again as bytes in field 4. Its weight
        // then follows as float field 2 of the config.
        for (int i = 0; i < networkIdWeight.length; i += 3) {
            ByteString.Output ad = ByteString.newOutput();
            CodedOutputStream adOut = CodedOutputStream.newInstance(ad);
            adOut.writeEnum(1, ((AdNetwork) networkIdWeight[i]).getNumber());
            adOut.writeString(2, (String) networkIdWeight[i + 1]);
            adOut.writeBytes(4, ByteString.copyFromUtf8((String) networkIdWeight[i + 1]));
            adOut.flush();
            out.writeBytes(1, ad.toByteString());
            out.writeFloat(2, (Float) networkIdWeight[i + 2]);
        }
        out.writeString(3, "t");
        out.flush();
        return MediationConfig.parseFrom(bytes.toByteString().toByteArray());
    }

    @Test
    public void weightedPickDrawsEachAdOnceAndSkipsZeroWeightsWhileOthersRemain() throws Exception {
        WeightedPicker picker = new WeightedPicker();
        // The zero-weight ad is listed first, yet the weighted one is drawn first. A zero weight
        // comes up only once nothing else is left, and each ad is drawn once, so the third pick is
        // null.
        picker.loadItems(config(AdNetwork.ADMOB, "zero", 0f, AdNetwork.APPBRAIN, "one", 1f));
        assertEquals("one", picker.pick().getPrimaryId());
        assertEquals("zero", picker.pick().getPrimaryId());
        assertNull(picker.pick());
    }

    /** Seeds the stored config the cache reads, as a fetch would leave it. */
    private static void seed(int id, MediationConfig config) {
        // Each entry is stored as expiry millis, an underscore, then the Base64 config. The expiry
        // is an hour ahead, so the entry does not expire during the test.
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
    public void timeoutsEndInNoFillOrALateLoadAndAFillShowsOnce() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        MediationConfig config = config(AdNetwork.ADMOB, "test", 1f);
        seed(1, config);
        seed(2, config);
        seed(3, config);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Never answers: load timeout (5 s), one wait for late results (10 s), then no fill.
        AdMobAppBrainInterstitialAdapter.fills = false;
        load(activity, 1);
        // 4.9 s is just under the 5 s load timeout, so nothing has been reported yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertTrue(calls.isEmpty());
        // 4.9 + 10.2 = 15.1 s passes both the 5 s timeout and the 10 s wait, so exactly one
        // NO_FILL follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10200));
        assertEquals(List.of("failed NO_FILL"), calls);

        // A load after the timeout, within the wait, is still taken.
        calls.clear();
        // Clearing the static listener makes load wait for the new adapter instead of returning on
        // the previous one.
        AdMobAppBrainInterstitialAdapter.listener = null;
        load(activity, 2);
        // 6 s is 1 s past the load timeout but still inside the wait that follows it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        AdMobAppBrainInterstitialAdapter.listener.onAdLoaded();
        // Advancing a further 20 s shows that no failure follows once the late load was taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20000));
        assertEquals(List.of("loaded"), calls);

        // Fills at once: loaded, shown once, closed.
        calls.clear();
        AdMobAppBrainInterstitialAdapter.fills = true;
        AdMobAppBrainInterstitialAdapter.listener = null;
        InterstitialLoader loader = load(activity, 3);
        // The first tryShow shows the filled ad; the second returns false, so the ad shows only
        // once.
        assertTrue(loader.tryShow());
        assertTrue(!loader.tryShow());
        AdMobAppBrainInterstitialAdapter.listener.onAdClosed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "shown", "closed"), calls);
    }
}
