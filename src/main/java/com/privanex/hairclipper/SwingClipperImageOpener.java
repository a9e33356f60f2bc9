/*
 * Gives a BitmapTexture an asset stream for one clipper image. SwingClipperScene.loadResources
 * creates three of these, one per image, and each texture calls open to read its bitmap.
 */
package com.privanex.hairclipper;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens one clipper_1 image chosen by mode: 0 gives light.png, 1 gives button1_on.png, and
 * anything else gives clipper.png.
 */
class SwingClipperImageOpener implements IInputStreamOpener {

    /**
     * Mode 2 and any value other than 0 or 1 select clipper.png.
     */
    public final int mode;

    /**
     * Used only in open, to reach the activity's AssetManager.
     */
    final SwingClipperScene owner;

    public SwingClipperImageOpener(SwingClipperScene owner, int mode) {
        this.mode = mode;

        // Every branch stores the same owner; only mode affects open.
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
    public InputStream open() throws IOException {
        // Each call opens a fresh stream from the assets of the base scene's activity, since it
        // runs while the scene is still being constructed.
        switch (mode){
            // Paths are relative to the app's assets folder. A missing file throws IOException out
            // of open.
            case 0:
                return owner.activity.getAssets().open("clipper_1/light.png");
            case 1:
                return owner.activity.getAssets().open("clipper_1/button1_on.png");
            default :
                return owner.activity.getAssets().open("clipper_1/clipper.png");
        }
    }

}
