package com.appbrain.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import ads.BannerListener;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(org.robolectric.RobolectricTestRunner.class)
public class BannerChoiceTest {
  /** A host that keeps what the controller adds, at a fixed 320x50 dp size. */
  static final class Host implements AdViewHost {
    final Context context = RuntimeEnvironment.getApplication();
    View content;

    public void runOnUiThread(Runnable r) { r.run(); }
    public void addContent(View v, FrameLayout.LayoutParams p) { content = v; }
    public boolean isReady() { return true; }
    public boolean isFinished() { return false; }
    public boolean isLandscape() { return true; }
    public Context getContext() { return context; }
    public int getOrientation() { return 640; }
    public int getWidth() { return 100; }
    public void setSize(int w, int h) { }
  }

  private final Boolean[] result = new Boolean[1];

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
    assertNull(factory.createView(0, 100));
  }
}
