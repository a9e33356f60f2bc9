/*
 * A pause scene on a white background with two TextButtons: CONTINUE, built with mode 0, and MENU,
 * built with mode 1. Each button gets its text, a colour built from hex components, a child slot,
 * a skew centre at its middle and a z-index. Each is also registered as a touch area, which is
 * what lets TextButton.onAreaTouched receive presses on it.
 */
package com.privanex.hairclipper;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;

public class PauseScene extends Scene {

    final MainActivity activity;

    ScaledText continueButton;
    ScaledText menuButton;

    public PauseScene(MainActivity activity) {
        super();
        // The activity must be assigned before the buttons are built, because the TextButton
        // constructor reads owner.activity.
        this.activity = activity;

        setBackground(new Background(1, 1, 1));

        {
            // Both buttons are centred on x = 240, half of 480; CONTINUE sits at y = 240 and MENU
            // lower, at y = 480.
            float pX = 480 / 2;
            float pY = 2400/10;
            continueButton = new TextButton(this, pX, pY, "CONTINUE", activity.font, activity, 0);
            continueButton.setAlignedText("CONTINUE",1);
            continueButton.setColor(activity.parseHexComponent("31"), activity.parseHexComponent("e1"), activity.parseHexComponent("84"));
            attachChild(continueButton);
            // The skew centre is taken from the size after the text is set, so it falls at the
            // middle of the button.
            continueButton.setSkewCenter(continueButton.getWidth() / 2, continueButton.getHeight() / 2);
            continueButton.setZIndex(10);
            registerTouchArea(continueButton);
        }
        {
            float pX = 480 / 2;
            float pY = 4800/10;
            menuButton = new TextButton(this, pX, pY, "MENU", activity.font, activity, 1);
            menuButton.setAlignedText("MENU",1);
            menuButton.setColor(activity.parseHexComponent("e8"), activity.parseHexComponent("a7"), activity.parseHexComponent("53"));
            attachChild(menuButton);
            // The MENU button is drawn at half scale, smaller than CONTINUE.
            menuButton.setScale(0.5f);
            menuButton.setSkewCenter(menuButton.getWidth() / 2, menuButton.getHeight() / 2);
            menuButton.setZIndex(10);
            registerTouchArea(menuButton);
        }

    }

}
