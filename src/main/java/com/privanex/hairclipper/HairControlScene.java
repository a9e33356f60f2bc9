/*
 * Base scene holding the controls that game screens share: a pause handle that slides up a track
 * to a lock indicator, and a vibration toggle, both driven by ControlSprite. The constructor calls
 * loadResources before it builds these controls, so a subclass has its assets loaded before its
 * own constructor body builds its sprites.
 */
package com.privanex.hairclipper;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

public class HairControlScene extends Scene {

  /// Various
  Scene scene;
  final MainActivity activity;
  float tileSize = 60;
  boolean touchingHandle = false;
  float handleY = 0;
  float restY;

  /// Pause Controls
  Sprite handle;
  AnimatedSprite indicator;
  Sprite track;
  AlphaModifier trackFade;
  AlphaModifier indicatorFade;

  Sprite toggle;

  /**
   * Vibrator failures are swallowed, so callers can cancel without checking anything first.
   */
  public void cancelVibration() {
    try {
      activity.vibrator.cancel();
    } catch (Exception e) {
    }
  }

  /**
   * Throws NullPointerException unless overridden, and the constructor calls it, so each subclass
   * must override it; ControlSprite likewise calls resetState.
   */
  public void loadResources() {
    throw null;
  }

  public void resetState() {
    throw null;
  }

  public HairControlScene(final MainActivity activity) {
    this.activity = activity;

    // Layout assumes an 800-high screen: the handle rests at y 740, the track covers 620 to 740
    // and the indicator 560 to 620.
    restY = 800 - 60;

    loadResources();

    scene = this;

    //// PAUSE CONTROLS
    handle =
        new ControlSprite(this, 0, restY, tileSize, tileSize, activity.textureRegionPrimary, activity.vertexBufferObjectManager, activity, 0);
    attachChild(handle);
    handle.setZIndex(30);
    registerTouchArea(handle);

    indicator =
        new AnimatedSprite(
            0,
            800 - (tileSize * 4),
            tileSize,
            tileSize,
            activity.lockTiles,
            activity.vertexBufferObjectManager);
    attachChild(indicator);
    indicator.setZIndex(20);
    indicator.setAlpha(0);
    indicator.setCurrentTileIndex(0);

    track = new Sprite(0, 800 - (tileSize * 3), tileSize, tileSize * 2, activity.textureRegionSecondary, activity.vertexBufferObjectManager);
    attachChild(track);
    registerTouchArea(track);
    track.setZIndex(10);
    track.setAlpha(0);

    // Each modifier is created once here and re-set by ControlSprite before each fade.
    trackFade = new AlphaModifier(1f, 1f, 1f);
    indicatorFade = new AlphaModifier(1f, 1f, 1f);

    toggle = new ControlSprite(this, 80, 800 - 60, tileSize, tileSize, activity.textureRegionG, activity.vertexBufferObjectManager, activity, 1);
    attachChild(toggle);
    registerTouchArea(toggle);

    if (activity.vibrationEnabled) {
      toggle.setColor(1.0f, 1.0f, 1.0f);
    } else {
      toggle.setColor(0.5f, 0.5f, 0.5f);
    }
  }
}
