/*
 * Tests how a banner chooses between a remote candidate and a static text banner. The SDK is
 * started once per run against the local AdServer. Configs come from a BannerBuilder whose
 * listener records the outcome in result. Views are hosted either by the Host class or by a real
 * BannerView in a test activity. The stored nbp value steers the choice, and clicks are checked
 * through the activities or fragments they start.
 */
package com.appbrain.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.BannerListener;
import adinit.AdNetworkSetup;
import adserver.AdServer;
import app.async.SharedPrefsManager;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(org.robolectric.RobolectricTestRunner.class)
public class BannerChoiceTest {
  /** A host that keeps what the controller adds, at a fixed 320x50 dp size. */
  static final class Host implements AdViewHost {
    final Context context = RuntimeEnvironment.getApplication();
    View content;

    /**
     * Runs the task inline, so the controller's UI work finishes before the call returns.
     */
    public void runOnUiThread(Runnable r) { r.run(); }
    public void addContent(View v, FrameLayout.LayoutParams p) { content = v; }
    public boolean isReady() { return true; }
    public boolean isInEditMode() { return false; }
    public boolean isShown() { return true; }
    public Context getContext() { return context; }
    public int getMeasuredWidth() { return 640; }
    public int getMeasuredHeight() { return 100; }
    public void setSize(int w, int h) { }
  }

  /**
   * A one-element array lets the anonymous listener write the latest outcome; null means no result
   * yet.
   */
  private final Boolean[] result = new Boolean[1];

  private Activity activity;

  /** The SDK starts in a test activity and takes its settings from the ad server stand-in. */
  @org.junit.Before
  public void startSdk() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.INTERNET");
    AdServer.start(RuntimeEnvironment.getApplication());
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    // Started once a run: a later init could bring the server's settings back over a test's own.
    if (!SdkController.getInstance().isReady()) {
      AdNetworkSetup.init(activity);
      assertTrue(passUntil(() -> SdkController.getInstance().isReady()));
    }
  }

  private BannerConfig config() {
    BannerBuilder builder = new BannerBuilder();
    builder.readAttributes(null, true);
    builder.setListener(new BannerListener() {
      public void onResult(boolean success) { result[0] = success; }
      public void onClick() { }
    });
    return builder.build();
  }

  @Test
  public void noRemoteCandidatesGiveNoRenderer() {
    // A non-null sentinel, so a callback with null can be told apart from no callback at all.
    Object[] got = {"unset"};
    BannerRenderer.create(r -> got[0] = r, RuntimeEnvironment.getApplication(), config(),
        null);
    assertNull(got[0]);
  }

  @Test
  public void missingRemoteBannerFallsBackToStaticTextBanner() {
    Host host = new Host();
    BannerController controller = new BannerController(host, config());
    controller.onSizeChanged();
    // A null result must still leave content in the host and report success.
    new BannerCallback(controller, 1).onResult(null);
    assertNotNull(host.content);
    assertEquals(Boolean.TRUE, result[0]);
  }

  @Test
  public void staticBannerCarriesItsBannerType() {
    BannerViewFactory factory =
        BannerViewFactory.create(RuntimeEnvironment.getApplication(), config());
    AdViewHolder holder = factory.createView(640, 100);
    assertNotNull(holder.view);
    // Test mode picks style 0 everywhere: banner type 0.
    assertTrue(holder.impressionId.startsWith("&bt=0"));
  }

  @Test
  public void emptySpaceGivesNoStaticBanner() {
    BannerViewFactory factory =
        BannerViewFactory.create(RuntimeEnvironment.getApplication(), config());
    // A zero width leaves no room, so no view holder is built.
    assertNull(factory.createView(0, 100));
  }

  /** A banner built through BannerBuilder in the test activity; nbp picks remote or static. */
  private View bannerActivity(String nbp) throws Exception {
    // nbp is written where the SDK reads its settings. The two tests below use "1.0" for the
    // remote path and "0.0" for the static one.
    SharedPrefsManager.getInstance().getIntPrefs().edit().putString("nbp", nbp).commit();
    BannerView view = new BannerView(activity);
    // Swaps in a controller on the view's own host with this test's config, so result records the
    // outcome.
    view.listener = new BannerController(view.host, config());
    activity.setContentView(view, new ViewGroup.LayoutParams(-2, -2));
    // Done once the view has a child and the listener has reported.
    assertTrue(passUntil(() -> view.getChildCount() > 0 && result[0] != null));
    return view;
  }

  private static boolean passUntil(BooleanSupplier condition) throws InterruptedException {
    // Up to 1500 rounds, each sleeping 10 ms for background threads and advancing the main looper
    // 50 ms, about 75 s of looper time in all.
    for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
    return condition.getAsBoolean();
  }

  /** The view showing the given text, or its nearest ancestor that takes the click. */
  private static View find(View view, String text) {
    if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          // When the match sits inside a clickable parent and has no listener itself, the parent
          // is returned, since that is what a tap reaches.
          return view.hasOnClickListeners() && !found.hasOnClickListeners() ? view : found;
        }
      }
    }
    return null;
  }

  @Test
  public void remoteCandidateShowsAndItsClickOpensItsStorePage() throws Exception {
    View banner = bannerActivity("1.0");
    assertNotNull(find(banner, "Puzzle Garden"));
    assertTrue(find(banner, "Get").performClick());
    // Clicking Get starts an activity for the candidate's market page.
    Intent store = shadowOf(activity).getNextStartedActivity();
    assertEquals("market://details?id=com.example.puzzlegarden", store.getDataString());
  }

  @Test
  public void staticTextBannerShowsAndItsClickOpensTheOfferwall() throws Exception {
    View banner = bannerActivity("0.0");
    // With nbp 0.0 the remote candidate's name is absent.
    assertNull(find(banner, "Puzzle Garden"));
    assertTrue(find(banner, "Get").performClick());
    // The offerwall may open as a tagged fragment or as a started activity; either one passes.
    assertTrue(passUntil(() -> activity.getFragmentManager().findFragmentByTag("AppBrainFragment") != null
        || shadowOf(activity).peekNextStartedActivity() != null));
  }
}
