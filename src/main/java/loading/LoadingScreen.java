/*
 * Shows a splash scene. The constructor centres one logo sprite on a white 480x800 canvas.
 * startAnimation then drives a single ScaleModifier that is reused on every call.
 */
package loading;

import com.privanex.hairclipper.MainActivity;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

/**
 * The game's first scene: the logo loaded in onCreateResources, at its own size in the middle of
 * the white 480x800 screen. startAnimation slowly zooms it while the game loads.
 */
public class LoadingScreen extends Scene {

  final Sprite logo;
  final ScaleModifier zoom;

  public LoadingScreen(MainActivity activity) {
    setBackground(new Background(1f, 1f, 1f));

    // Built in onCreateScene, before the activity's own vertexBufferObjectManager field is set.
    logo = new Sprite(0, 0, activity.loadingTextureRegion, activity.getVertexBufferObjectManager());
    // For a 200x100 logo the top-left lands at (140, 350), which puts its centre at (240, 400).
    logo.setPosition(480 / 2f - logo.getWidth() / 2, 800 / 2f - logo.getHeight() / 2);
    // Scaling about the sprite's own centre keeps it centred while it grows.
    logo.setScaleCenter(logo.getWidth() / 2, logo.getHeight() / 2);
    attachChild(logo);

    // Zero-length placeholder; startAnimation resets it before use.
    zoom = new ScaleModifier(0f, 1f, 1f);
  }

  /**
   * Grows the logo from full size to 1.2x about its centre over 3 s, the splash time once a
   * consent choice exists. The logo stays visible throughout, so the first-run terms dialog shows
   * over a still logo.
   */
  public void startAnimation() {
    // Unregistering first means repeated calls never leave the same modifier registered twice on
    // the sprite.
    logo.unregisterEntityModifier(zoom);
    zoom.reset(3f, 1f, 1.2f, 1f, 1.2f);
    logo.registerEntityModifier(zoom);
  }
}
