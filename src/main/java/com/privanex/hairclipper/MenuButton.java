package com.privanex.hairclipper;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A sprite button shared by two scenes, with owner stored as Object and cast to the type that
 * matches the mode. In mode 0, set by the ClipperScene constructor, a press toggles the scene
 * between startWork and resetState and plays buttonSound when it exists. The LevelSelectScene
 * constructor fixes mode 2, where a press returns to the start scene. Any other mode, 1 included,
 * uses the default Sprite handling.
 */
class MenuButton extends Sprite {

    public final int mode;

    /**
     * Holds a ClipperScene or a LevelSelectScene; the casts in onAreaTouched rely on the mode
     * matching the constructor used.
     */
    final Object owner;

    public MenuButton(ClipperScene owner, float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion,
                                   VertexBufferObjectManager pSpriteVertexBufferObject, MainActivity activity, int mode) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pSpriteVertexBufferObject);
        this.mode=mode;

        // Each branch stores the same owner, so mode only steers onAreaTouched.
        switch (mode){
            case 0:
                this.owner = owner;
                break;
            case 1:
                this.owner = owner;
                break;
            default :
                this.owner = owner;
                break;
        }
    }

    /**
     * Fixing mode to 2 here keeps the LevelSelectScene cast in onAreaTouched consistent with the
     * stored owner.
     */
    public MenuButton(LevelSelectScene owner, float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion,
                      VertexBufferObjectManager pSpriteVertexBufferObject, MainActivity activity) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pSpriteVertexBufferObject);
        this.mode = 2;
        this.owner = owner;
    }

    @Override
    public boolean onAreaTouched(TouchEvent event, float x, float y) {
        switch (mode) {
            case 0: {
                if (event.isActionDown()) {
                    // The scene's working flag chooses between starting and resetting, and the
                    // sound plays first in both branches when it has been loaded.
                    if (((ClipperScene)owner).working==false) {
                        if (((ClipperScene)owner).buttonSound!=null) {((ClipperScene)owner).buttonSound.play();}
                        ((ClipperScene)owner).startWork();
                    }
                    else
                    {
                        if (((ClipperScene)owner).buttonSound!=null) {((ClipperScene)owner).buttonSound.play();}
                        ((ClipperScene)owner).resetState();
                    }
                }
                return true;
            }
            case 2: {
                // currentSceneName is updated right after the switch so the recorded name matches
                // the scene now shown.
                if (event.isActionDown()) {
                    ((LevelSelectScene)owner).activity.mEngine.setScene(((LevelSelectScene)owner).activity.startScene);
                    ((LevelSelectScene)owner).activity.currentSceneName="startScene";
                }
                return true;
            }

            default:
                return super.onAreaTouched(event, x, y);
        }
    }
}
