/*
 * A touchable sprite that drives the swinging clipper of a SwingClipperScene through the owner's
 * shared pressed and active flags. Mode 0 acts as a latching toggle: one press starts the swing
 * and the next press stops it. Mode 1 acts as a hold button that runs only while it is held. Both
 * modes call the owner's startSwing and resetState, and any other mode falls back to the plain
 * Sprite touch handling.
 */
package com.privanex.hairclipper;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ClipperButton extends Sprite {

    public final int mode;

    final SwingClipperScene owner;

    public ClipperButton(SwingClipperScene owner, float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion,
                         VertexBufferObjectManager pSpriteVertexBufferObject, MainActivity activity, int mode) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pSpriteVertexBufferObject);
        this.mode=mode;

        // The owner is stored the same way in every branch; mode only matters in onAreaTouched.
        switch (mode){
            case 0:
                this.owner = owner;
                break;
            case 1:
                this.owner = owner;
                break;
            case 2:
                this.owner = owner;
                break;
            default :
                this.owner = owner;
                break;
        }
    }

    @Override
    public boolean onAreaTouched(TouchEvent event, float x, float y) {
        switch (mode) {
            case 0: {
                if (event.isActionDown()) {
                    // The first press latches pressed and brightens the left button before
                    // swinging; a second press clears the latch, stops the clipper and greys the
                    // button to half brightness.
                    if (owner.pressed==false) {
                        owner.pressed=true;
                        owner.leftButton.setColor(1,1,1);
                        owner.startSwing();
                    }
                    else
                    {
                        owner.pressed=false;
                        owner.resetState();
                        owner.leftButton.setColor(0.5f,0.5f,0.5f);
                    }
                }
                // Returning true marks the touch as handled for every action, not only for a
                // press.
                return true;
            }
            case 1:
            {
                if (event.isActionDown()) {
                    // Holding the right button starts the swing only when the left button has not
                    // latched it and the clipper is not already running, so the two buttons never
                    // start it twice.
                    if ((owner.pressed==false)&&(owner.active==false)) {
                        owner.startSwing();
                        owner.rightButton.setColor(0.9f,0.9f,0.9f);
                    }
                } else if (event.isActionUp() || event.isActionCancel()) {
                    // Release, or a cancelled touch, stops the clipper only when the left button
                    // has not latched it.
                    if ((owner.pressed==false)&&(owner.active)) {
                        owner.resetState();
                        owner.rightButton.setColor(1,1,1);
                    }
                }
                return true;
            }
            default:
                return super.onAreaTouched(event, x, y);
        }
    }
}
