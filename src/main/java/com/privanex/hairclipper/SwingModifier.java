/*
 * A move modifier that makes the clipper sprite of a SwingClipperScene shake sideways. Two
 * instances, mode 0 and another mode, form a pair that hand control to each other in
 * onModifierFinished while owner.active stays true. Each restart is rebuilt from the body's
 * current position and the owner's offsets.
 */
package com.privanex.hairclipper;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

class SwingModifier extends MoveModifier {

    public final int mode;

    final SwingClipperScene owner;

    public SwingModifier(SwingClipperScene owner, float pDuration, float pFromX, float pToX, float pFromY, float pToY, MainActivity activity, int mode) {
        super(pDuration, pFromX, pToX, pFromY, pToY);
        this.mode=mode;

        // Every branch stores the same owner; mode only selects which partner modifier gets
        // restarted.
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

    @Override
    protected void onModifierStarted(final IEntity pItem) {
        // Both branches only call the superclass, so start behaviour is the same in every mode.
        switch (mode){
            case 0:
                super.onModifierStarted(pItem);
                break;
            default:
                super.onModifierStarted(pItem);
                break;
        }
    }

    // Each modifier restarts the opposite one while the clipper is running, so the clipper shakes back and forth
    @Override
    protected void onModifierFinished(IEntity pItem) {
        switch (mode){
            case 0:
                super.onModifierFinished(pItem);
                if (owner.active) {
                    // The move takes 0.01 s across 10 px centred on body x plus 34 times offsetX,
                    // with y held at body y plus 10 times offsetY; with body x 100 and offsetX 1,
                    // the right modifier runs from 129 to 139. Once active is false, the chain
                    // ends when the current move finishes.
                    owner.rightMoveModifier.reset(0.01f, owner.body.getX() + 34.0f*owner.offsetX - 5.0f, owner.body.getX() + 34.0f*owner.offsetX + 5.0f,
                            owner.body.getY() + 10.0f*owner.offsetY, owner.body.getY() + 10.0f*owner.offsetY);
                    owner.clipper.registerEntityModifier(owner.rightMoveModifier);
                }
                break;
            default:
                super.onModifierFinished(pItem);
                if (owner.active) {
                    // Mirror of the case above: with the same numbers, the left modifier runs back
                    // from 139 to 129.
                    owner.leftMoveModifier.reset(0.01f, owner.body.getX() + 34.0f*owner.offsetX + 5.0f, owner.body.getX() + 34.0f*owner.offsetX - 5.0f,
                            owner.body.getY() + 10.0f*owner.offsetY, owner.body.getY() + 10.0f*owner.offsetY);
                    owner.clipper.registerEntityModifier(owner.leftMoveModifier);
                }
                break;
        }
    }
}
