/*
 * Handles touches for the two shared controls of HairControlScene, chosen by kind: 0 is the pause
 * handle, slid up the track to the indicator, and any other kind is the vibration toggle. The
 * handle shares touchingHandle, handleY and the fade modifiers with its owner scene. Releasing it
 * on the indicator switches the engine to the pause scene and resets the owner.
 */
package com.privanex.hairclipper;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ControlSprite extends Sprite {
  public final int kind;
  final HairControlScene owner;

  public ControlSprite(HairControlScene owner, float x, float y, float width, float height,
      ITextureRegion region, VertexBufferObjectManager manager, MainActivity activity, int kind) {
     super(x, y, width, height, region, manager);
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public boolean onAreaTouched(TouchEvent event, float x, float y) {
    switch (this.kind) {
      case 0:
        if (event.isActionDown()) {
          if (owner.activity.keySound != null) owner.activity.keySound.play();
          // A new press cancels any running fade and shows the indicator and track fully.
          owner.indicator.unregisterEntityModifier(owner.indicatorFade);
          owner.track.unregisterEntityModifier(owner.trackFade);
          owner.indicator.setAlpha(1f);
          owner.track.setAlpha(1f);
        }

        if (event.isActionMove()) {
          // Centres the handle on the finger but never above the indicator: with the indicator at
          // y 560 and tileSize 60, a finger at y 500 gives 470, clamped to 560.
          owner.handleY = event.getY() - owner.tileSize / 2;
          if (owner.handleY < owner.indicator.getY()) owner.handleY = owner.indicator.getY();
          owner.handle.setY(owner.handleY);

          // touchingHandle makes the tile change and key sound happen once per entry into or exit
          // from the indicator, not on every move.
          if (!owner.touchingHandle && owner.handle.collidesWith(owner.indicator)) {
            owner.touchingHandle = true;
            owner.indicator.setCurrentTileIndex(1);
            if (owner.activity.keySound != null) owner.activity.keySound.play();
          } else if (owner.touchingHandle && !owner.handle.collidesWith(owner.indicator)) {
            owner.touchingHandle = false;
            owner.indicator.setCurrentTileIndex(0);
            if (owner.activity.keySound != null) owner.activity.keySound.play();
          }
        }

        if (event.isActionUp()) {
          if (owner.handle.collidesWith(owner.indicator)) {
            try {
              PauseScene pauseScene = owner.activity.pauseScene;
              // Marks continueScene and shows the pause scene, then resets the owner and hides the
              // controls at once, without a fade.
              pauseScene.activity.currentSceneName = "continueScene";
              pauseScene.activity.mEngine.setScene(pauseScene.activity.pauseScene);
              owner.resetState();
              if (owner.activity.unlockSound != null) owner.activity.unlockSound.play();

              owner.handle.setY(owner.restY);
              owner.touchingHandle = false;
              owner.indicator.setCurrentTileIndex(0);

              owner.indicator.unregisterEntityModifier(owner.indicatorFade);
              owner.track.unregisterEntityModifier(owner.trackFade);
              owner.indicator.setAlpha(0f);
              owner.track.setAlpha(0f);
            } catch (Exception e) {
            }
          } else {
            // Released short of the indicator: the handle snaps back and both pieces fade from
            // their current alpha to 0 over 0.8 s; unregistering first keeps each modifier from
            // being registered twice.
            owner.handle.setY(owner.restY);

            owner.indicator.unregisterEntityModifier(owner.indicatorFade);
            owner.indicatorFade.reset(0.8f, owner.indicator.getAlpha(), 0f);
            owner.indicator.registerEntityModifier(owner.indicatorFade);

            owner.track.unregisterEntityModifier(owner.trackFade);
            owner.trackFade.reset(0.8f, owner.track.getAlpha(), 0f);
            owner.track.registerEntityModifier(owner.trackFade);
          }
        }

        return true;

      default:
        if (event.isActionDown()) {
          if (owner.activity.vibrationEnabled) {
            owner.activity.vibrationEnabled = false;
            owner.cancelVibration();
            setColor(0.5f, 0.5f, 0.5f);
          } else {
            owner.activity.vibrationEnabled = true;
            setColor(1.0f, 1.0f, 1.0f);
          }

          owner.activity.savePreferences();

          try {
            // Each game scene has its own toggle, so every non-null one is recoloured to match the
            // saved setting.
            for (int i = 0; i < owner.activity.sceneCount; i++) {
              if (owner.activity.gameScenes[i] != null) {
                if (owner.activity.vibrationEnabled) {
                  owner.activity.gameScenes[i].toggle.setColor(1.0f, 1.0f, 1.0f);
                } else {
                  owner.activity.gameScenes[i].toggle.setColor(0.5f, 0.5f, 0.5f);
                }
              }
            }
          } catch (Exception e) {
          }
        }

        return true;
    }
  }
}
