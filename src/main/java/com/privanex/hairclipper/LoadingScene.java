/*
 * Shows a centred LOADING... label with a bar under it; startPulse shrinks the bar's white fill
 * horizontally.
 */
package com.privanex.hairclipper;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

public class LoadingScene extends Scene {

  Sprite barBackground;
  Sprite barFill;
  ScaleModifier pulse;
  ScaledText loadingText;

  public LoadingScene(MainActivity activity) {
    setBackground(new Background(1f, 1f, 1f));

    loadingText =
        new ScaledText(activity, 480 / 2f, 350, "LOADING...", activity.font);
    loadingText.setAlignedText("LOADING...", 1);
    loadingText.setColor(activity.parseHexComponent("31"), activity.parseHexComponent("e1"),
        activity.parseHexComponent("84"));
    attachChild(loadingText);
    loadingText.setZIndex(10);

    // The bar matches the label's width and sits 20 px below it; the fill is inset 5 px on each
    // side, so it is 10 px narrower and 20 px high.
    barBackground =
        new Sprite(480 / 2f - loadingText.getWidth() / 2, loadingText.getY() +
            loadingText.getHeight() + 20, loadingText.getWidth(), 30, activity.textureRegionN,
            activity.vertexBufferObjectManager);
    barBackground.setColor(activity.parseHexComponent("31"), activity.parseHexComponent("e1"),
        activity.parseHexComponent("84"));
    attachChild(barBackground);
    barBackground.setZIndex(10);

    barFill =
        new Sprite(480 / 2f - loadingText.getWidth() / 2 + 5, loadingText.getY() +
            loadingText.getHeight() + 20 + 5, loadingText.getWidth() - 10, 20,
            activity.textureRegionN, activity.vertexBufferObjectManager);
    barFill.setColor(1f, 1f, 1f);
    attachChild(barFill);
    barFill.setZIndex(11);
    // Scaling about the right edge keeps that edge fixed, so the fill shrinks toward the right.
    barFill.setScaleCenter(barFill.getWidth(), 0);

    pulse = new ScaleModifier(0f, 0f, 0f);

    sortChildren();
  }

  public void startPulse() {
    barFill.unregisterEntityModifier(pulse);
    // Scales x from 1 to 0 over 3.6 s while y stays at 1; removing the modifier first lets a
    // repeat call restart it rather than stack it.
    pulse.reset(3.6f, 1f, 0f, 1f, 1f);
    barFill.registerEntityModifier(pulse);
  }
}
