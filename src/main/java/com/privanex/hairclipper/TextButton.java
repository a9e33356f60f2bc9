/*
 * A text button on the PauseScene that changes the engine's scene on a press and records the new
 * scene's name on the activity. Mode 0 resumes the game scene at currentSceneIndex. Any other mode
 * opens the options scene and then asks the activity to show ads for it.
 */
package com.privanex.hairclipper;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;

class TextButton extends ScaledText {

    public final int mode;

    final PauseScene owner;

    public TextButton(PauseScene owner, float x, float y,
                          CharSequence text, IFont pFont, MainActivity activity, int mode) {
        // The activity comes from the owner, so owner must already have its activity set when the
        // button is built.
        super(owner.activity, x, y, text, pFont);
        this.mode=mode;
        this.owner=owner;
    }

    @Override
    public boolean onAreaTouched(TouchEvent event, float x, float y) {
        switch (mode) {
            case 0: {
                if (event.isActionDown()) {
                } else if (event.isActionUp()) {
                }
                if (event.isActionDown()) {
                    owner.activity.currentSceneName="gameScene";
                    // The game scene is picked from gameScenes by currentSceneIndex, so that index
                    // must be valid when the button is pressed.
                    owner.activity.mEngine.setScene(owner.activity.gameScenes[owner.activity.currentSceneIndex]);
                }
                return true;
            }
            default:
            {
                if (event.isActionDown()) {
                } else if (event.isActionUp()) {
                }
                if (event.isActionDown()) {
                    owner.activity.mEngine.setScene(owner.activity.optionsScene);
                    owner.activity.currentSceneName="optionsScene";
                    // Ads are requested only after the scene and its name have been switched to
                    // options.
                    owner.activity.showAdsForScene();
                }
                return true;
            }
        }
    }
}
