/*
 * Opens one of two image assets for a SwingClipperScene, chosen by the mode fixed at construction:
 * mode 0 gives the body image and any other value gives the button image.
 */
package com.privanex.hairclipper;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

class BodyImageOpener extends Object implements IInputStreamOpener {

    public final int mode;

    final SwingClipperScene owner;

    public BodyImageOpener(SwingClipperScene owner, int mode) {
        this.mode = mode;

        // Every branch stores the same owner, so mode only affects which file open() returns.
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
    public InputStream open() throws IOException {
        switch (mode){
            case 0:
                return owner.activity.getAssets().open("clipper_1/body.png");
            default :
                return owner.activity.getAssets().open("clipper_1/button2.png");
        }
    }

}
