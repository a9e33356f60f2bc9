/*
 * Builds the clipper screen on top of the shared pause and vibration controls: a centred body
 * sprite, a handle button, an indicator light, two looping music tracks and a button sound. The
 * base constructor calls loadResources before this constructor's body runs, so the regions already
 * exist when the sprites are built. startWork and resetState switch the scene between working and
 * idle by swapping the loops, tinting the light and handle, and setting the working flag that
 * ClipperTouchListener reads.
 */
package com.privanex.hairclipper;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;

public class ClipperScene extends HairControlScene {

  Sound buttonSound;
  Sprite bodySprite;
  /**
   * The region fields have no initializer, so the values assigned by loadResources during the base
   * constructor survive; an initializer here would run afterwards and reset them to null.
   */
  public ITextureRegion bodyRegion;
  Sprite handleSprite;
  public ITextureRegion handleRegion;
  Sprite lightSprite;
  public ITextureRegion lightRegion;
  /**
   * ClipperTouchListener reads this flag; while it is false, scene touches change no audio or
   * vibration.
   */
  boolean working = false;
  Music dumpMusic;
  Music workMusic;

  /**
   * Android vibrator pattern of alternating off and on durations in milliseconds; it is played
   * with repeat index 0, so it loops until cancelVibration.
   */
  long[] vibratePattern = {300, 2000, 300, 2000};

  final Color idleColor;
  final Color activeColor;

  public ClipperScene(MainActivity activity) {
    super(activity);

    idleColor = new Color(
            activity.parseHexComponent("ff"),
            activity.parseHexComponent("39"),
            activity.parseHexComponent("63"));
    activeColor = new Color(
            activity.parseHexComponent("8e"),
            activity.parseHexComponent("f4"),
            activity.parseHexComponent("34"));

    Color testColor =
            new Color(
                    activity.parseHexComponent("4f"),
                    activity.parseHexComponent("81"),
                    activity.parseHexComponent("ff"));

    Color transColor = Color.WHITE;

    setBackground(new Background(1.0f, 1.0f, 1.0f));

    // Move and up events keep going to the area that got the down, even after the finger leaves
    // it, which the pause handle's drag needs.
    setTouchAreaBindingOnActionDownEnabled(true);

    bodySprite =
            new Sprite(
                    70,
                    10,
                    292.6f,
                    770,
                    bodyRegion,
                    activity.vertexBufferObjectManager);
    attachChild(bodySprite);
    bodySprite.setZIndex(0);
    // Centres the body on a 480-wide screen: 240 - 292.6 / 2 = 93.7.
    bodySprite.setX(480 / 2f - bodySprite.getWidth() / 2);

    // Position and size are fractions of the body, so the handle follows it; with the body at x
    // 93.7, x = 93.7 + 292.6 * 115 / 356 ≈ 188.2 and the width is about 104.2.
    handleSprite =
            new MenuButton(
                    this,
                    bodySprite.getX() + bodySprite.getWidth() * 115 / 356f,
                    bodySprite.getY() + bodySprite.getHeight() * 369 / 939f,
                    bodySprite.getWidth() * 0.356f,
                    bodySprite.getHeight() * 0.091f,
                    handleRegion,
                    activity.vertexBufferObjectManager,
                    activity,
                    0);
    attachChild(handleSprite);
    handleSprite.setZIndex(9);
    // Only the handle is registered as a touch area here; the light is drawn but gets no area
    // touches.
    registerTouchArea(handleSprite);
    handleSprite.setScaleCenter(handleSprite.getWidth() / 2f, handleSprite.getHeight() / 2f);

    lightSprite =
            new MenuButton(
                    this,
                    bodySprite.getX() + bodySprite.getWidth() * 164 / 356f,
                    bodySprite.getY() + bodySprite.getHeight() * 615 / 939f,
                    bodySprite.getWidth() * 0.076f,
                    bodySprite.getHeight() * 0.029f,
                    lightRegion,
                    activity.vertexBufferObjectManager,
                    activity,
                    1);
    attachChild(lightSprite);
    lightSprite.setZIndex(9);
    lightSprite.setColor(idleColor);

    setOnSceneTouchListener(new ClipperTouchListener(this, activity));

    sortChildren();
  }

  // Runs from the base constructor, before this constructor's body.
  @Override
  public void loadResources() {
    // If a texture fails to open, the exception is logged and the regions not yet assigned stay
    // null.
    try {
      ITexture bodyTexture =
              new BitmapTexture(activity.activity.getTextureManager(), new ClipperImageOpener(this, 0));

      ITexture handleTexture =
              new BitmapTexture(activity.activity.getTextureManager(), new AdConfigListener(this));

      ITexture lightTexture =
              new BitmapTexture(activity.activity.getTextureManager(), new ClipperImageOpener(this, 1));

      bodyTexture.load();
      handleTexture.load();
      lightTexture.load();

      bodyRegion = TextureRegionFactory.extractFromTexture(bodyTexture);
      handleRegion = TextureRegionFactory.extractFromTexture(handleTexture);
      lightRegion = TextureRegionFactory.extractFromTexture(lightTexture);

    } catch (IOException e) {
      Debug.e(e);
    }

    // If a factory call fails, the later assignments are skipped and those sounds stay null, which
    // the null checks in resetState, startWork and ClipperTouchListener cover.
    try {
      dumpMusic =
              MusicFactory.createMusicFromAsset(
                      activity.mEngine.getMusicManager(), activity.activity, "clipper_2/" + "dump" + ".ogg");
      dumpMusic.setLooping(true);

      workMusic =
              MusicFactory.createMusicFromAsset(
                      activity.mEngine.getMusicManager(), activity.activity, "clipper_2/" + "work" + ".ogg");
      workMusic.setLooping(true);

      buttonSound =
              SoundFactory.createSoundFromAsset(
                      activity.activity.getSoundManager(),
                      activity.activity.getApplicationContext(),
                      "clipper_2/" + "button" + ".ogg");
    } catch (IOException e) {
      e.printStackTrace();
    } catch (Exception e) {
    }
  }

  /**
   * Returns to idle: it clears working, stops vibration, pauses whichever loops are playing and
   * restores the idle light and untinted handle, swallowing any exception.
   */
  @Override
  public void resetState() {

    try {
      working = false;

      cancelVibration();

      if ((dumpMusic != null) && dumpMusic.isPlaying()) dumpMusic.pause();

      if ((workMusic != null) && workMusic.isPlaying()) workMusic.pause();

      lightSprite.setColor(idleColor);
      handleSprite.setColor(1f, 1f, 1f);
    } catch (Exception e) {
    }
  }

  /**
   * Enters working mode with the dump loop playing and the work loop paused, so that
   * ClipperTouchListener can then swap the loops on each press and release; the light turns active
   * and the handle dims to 0.9.
   */
  public void startWork() {
    try {
      working = true;

      if ((dumpMusic != null) && !dumpMusic.isPlaying()) dumpMusic.play();

      if ((workMusic != null) && workMusic.isPlaying()) workMusic.pause();

      lightSprite.setColor(activeColor);
      handleSprite.setColor(0.9f, 0.9f, 0.9f);
    } catch (Exception e) {
    }
  }
}
