/*
 * Builds a clipper screen of five sprites, laid out relative to the body sprite on a 480-wide
 * scene, and drives its running state. loadResources fills the texture regions and the looping
 * music. resetState turns everything off. startSwing turns everything on: it sets active, starts
 * the first swing leg on the clipper, starts vibration when enabled, plays the music and shows the
 * light. The two SwingModifier instances carry the swing after that first leg.
 */
package com.privanex.hairclipper;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;

/**
 * Clipper scene. The left button latches it on and the right button runs it while held. While it
 * runs, the clipper sprite swings, the light shows, music loops and the device may vibrate.
 */
public class SwingClipperScene extends HairControlScene {

    /**
     * The regions are filled by loadResources; any texture that fails to load leaves its region
     * and the ones after it null.
     */
    public ITextureRegion bodyRegion;
    public ITextureRegion button1Region;
    public ITextureRegion clipperRegion;
    public ITextureRegion button2Region;
    public ITextureRegion lightRegion;

    private Music music;

    Sprite body;
    Sprite leftButton;
    Sprite rightButton;
    Sprite clipper;
    Sprite light;

    /**
     * resetState clears both. This class never sets pressed to true.
     */
    boolean active=false;
    boolean pressed=false;

    MoveModifier leftMoveModifier;
    MoveModifier rightMoveModifier;

    /**
     * Width-to-height ratio of the body and light sprites, so their height is width / 0.33.
     */
    float heightRatio=0.33f;

    /**
     * Width of the body and light sprites, and the base that the button and clipper widths scale
     * from.
     */
    float width=260.0f;

    /**
     * Scale factors for the layout offsets below; SwingModifier also uses them for the clipper's
     * rest position.
     */
    final float offsetX;
    final float offsetY;

    public SwingClipperScene(MainActivity activity) {
        super(activity);

        // The fields are final and not set where declared, so they are assigned here once.
        offsetX=0.93862814f;
        offsetY=0.952695f;

        // Opaque white, with channels given as floats from 0 to 1.
        setBackground(new Background(1, 1, 1));

        // Later move and up events stay with the area that got the action down. The right button
        // relies on this to stop on release.
        this.setTouchAreaBindingOnActionDownEnabled(true);
        {
            float itemWidth = width;
            // Height is 260 / 0.33 ≈ 787.9, and x is 240 − 130 = 110.
            float itemHeight = itemWidth / heightRatio;
            float itemX = 480 / 2 - itemWidth / 2;
            // Top margin of 7 units, which all other sprites inherit through body.getY().
            float itemY = 7.0f;
            body = new Sprite(itemX, itemY, itemWidth, itemHeight, bodyRegion, activity.vertexBufferObjectManager);
            attachChild(body);
            // Lowest z, so the body is drawn under the buttons and the clipper.
            body.setZIndex(0);
        }
        {
            // 0.28 × 260 = 72.8, and the button is square because its height is divided by 1.
            float itemWidth = width*0.28f;
            float itemHeight = itemWidth/1.0f;
            // 93.862816 is 100 × offsetX and 609.7248 is 640 × offsetY. The right button (77, 304)
            // and the clipper (34, 10) follow the same scaling.
            float itemX = 93.862816f + body.getX();
            float itemY = 609.7248f + body.getY();
            leftButton = new ClipperButton(this, itemX, itemY, itemWidth, itemHeight, button1Region, activity.vertexBufferObjectManager, activity, 0);
            attachChild(leftButton);
            leftButton.setZIndex(1);
            // Registered so that it gets touches. With action-down binding on, a drag stays with
            // this button.
            registerTouchArea(leftButton);
            // Starts at half brightness; resetState restores this grey as the off look.
            leftButton.setColor(0.5f,0.5f,0.5f);
        }
        {
            // 0.4 × 260 = 104 wide and 104 / 0.71 ≈ 146.5 tall.
            float itemWidth = width*0.4f;
            float itemHeight = itemWidth/0.71f;
            float itemX = 72.27437f + body.getX();
            float itemY = 289.6193f + body.getY();
            rightButton = new ClipperButton(this, itemX, itemY, itemWidth, itemHeight, button2Region, activity.vertexBufferObjectManager, activity, 1);
            attachChild(rightButton);
            rightButton.setZIndex(1);
            registerTouchArea(rightButton);
        }
        {
            // 0.71 × 260 = 184.6 wide and 184.6 / 3.23 ≈ 57.2 tall.
            float itemWidth = width*0.71f;
            float itemHeight = itemWidth/3.23f;
            // The same 34 × offsetX and 10 × offsetY offsets appear in startSwing, so the swing
            // centres on this rest point.
            float itemX = 31.913357f + body.getX();
            float itemY = 9.52695f + body.getY();
            // In mode 2 touches go to Sprite's default handling, and the clipper is not registered
            // as a touch area.
            clipper = new ClipperButton(this, itemX, itemY, itemWidth, itemHeight, clipperRegion, activity.vertexBufferObjectManager, activity, 2);
            attachChild(clipper);
            clipper.setZIndex(1);
        }
        {
            // Same width and ratio as the body, so the light covers it exactly.
            float itemWidth = width;
            float itemHeight = itemWidth/heightRatio;
            float itemX = body.getX();
            float itemY = body.getY();
            // Same size and place as body; hidden until startSwing sets alpha to 1.
            light = new Sprite(itemX, itemY, itemWidth, itemHeight, lightRegion, activity.vertexBufferObjectManager);
            attachChild(light);
            light.setAlpha(0);
        }
        // Applies the z indices set above to the draw order.
        sortChildren();

        // Created with zero duration and coordinates. startSwing and SwingModifier reset them with
        // real values before each registration.
        leftMoveModifier=new SwingModifier(this, 0,0,0,0,0, activity, 0);
        // Mode 1 distinguishes this modifier from the mode 0 one. Both are reused for the whole
        // life of the scene.
        rightMoveModifier=new SwingModifier(this, 0,0,0,0,0, activity, 1);
    }

    @Override
    public void loadResources()
    {
        try
        {
            // If loading fails, the regions not yet assigned stay null. Only IOException is
            // printed; other exceptions are dropped.
            ITexture bodyTexture=new BitmapTexture(activity.activity.getTextureManager(), new BodyImageOpener(this, 0));
            // Mode 1 is button1_on.png. The body and the second button come from BodyImageOpener
            // instead.
            ITexture button1Texture=new BitmapTexture(activity.activity.getTextureManager(), new SwingClipperImageOpener(this, 1));
            ITexture button2Texture=new BitmapTexture(activity.activity.getTextureManager(), new BodyImageOpener(this, 1));
            ITexture clipperTexture=new BitmapTexture(activity.activity.getTextureManager(), new SwingClipperImageOpener(this, 2));
            ITexture lightTexture=new BitmapTexture(activity.activity.getTextureManager(), new SwingClipperImageOpener(this, 0));

            bodyTexture.load();
            button1Texture.load();
            button2Texture.load();
            clipperTexture.load();
            lightTexture.load();

            // Each region spans the whole texture, so the sprites show the full image.
            bodyRegion=TextureRegionFactory.extractFromTexture(bodyTexture);
            button1Region=TextureRegionFactory.extractFromTexture(button1Texture);
            button2Region=TextureRegionFactory.extractFromTexture(button2Texture);
            clipperRegion=TextureRegionFactory.extractFromTexture(clipperTexture);
            lightRegion=TextureRegionFactory.extractFromTexture(lightTexture);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
        }
        try {
            // On failure music stays null, which resetState and startSwing check for.
            music = MusicFactory.createMusicFromAsset(activity.mEngine.getMusicManager(), activity.activity, "clipper_1/clipper.ogg");
            // Looping is set once here. startSwing only plays and resetState only pauses, so
            // playback resumes where it stopped.
            music.setLooping(true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        catch (Exception e)
        {
        }

    }

    @Override
    public void resetState()
    {
        // Clearing active first ends the swing chain at its next finish. Music is paused, not
        // stopped.
        active=false;
        cancelVibration();
        if (music!=null) {
            if (music.isPlaying()) {
                music.pause();
            }
        }
        light.setAlpha(0);
        pressed=false;
        // Back to the half-brightness grey set in the constructor, marking the off state.
        leftButton.setColor(0.5f,0.5f,0.5f);
    }

    public void startSwing()
    {
        // Set before registering, so the first leg's finish continues the swing.
        active=true;

        // With the body at x 110 and 34 × offsetX ≈ 31.91, this first 0.01 s leg moves the clipper
        // from x ≈ 146.91 to ≈ 136.91 at a fixed y of about 16.53. That is a 10-unit swing around
        // its rest x of ≈ 141.91.
        leftMoveModifier.reset(0.01f, body.getX() + 34.0f*offsetX + 5.0f, body.getX() + 34.0f*offsetX - 5.0f,
                body.getY() + 10.0f*offsetY, body.getY() + 10.0f*offsetY);
        // The same modifier object is reset and registered on every start rather than replaced.
        clipper.registerEntityModifier(leftMoveModifier);
        // Repeat index 0 loops the pattern until cancelled: wait 200 ms, vibrate 3000 ms, wait 200
        // ms, vibrate 3000 ms.
        long pattern[]=new long[4];
        pattern[0]=200;
        pattern[1]=3000;
        pattern[2]=200;
        pattern[3]=3000;
        // vibrationEnabled is read on every start. Any exception from vibrate, such as a missing
        // permission, is swallowed and the swing goes on.
        if (activity.vibrationEnabled) {
            try {
                activity.vibrator.vibrate(pattern, 0);
            }
            catch(Exception e)
            {
            }
        }
        if (music!=null) {
            // Not restarted if already playing.
            if (music.isPlaying()==false) {
                music.play();
            }
        }
        light.setAlpha(1);
    }

}
