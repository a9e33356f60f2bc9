/*
 * Builds the main menu as an AndEngine scene, all inside the constructor, on a fixed 480 by 800
 * layout. It places a background sprite, a title, PLAY and MORE GAMES text buttons with pulsing
 * scale modifiers, a row of five 50-pixel icons, and a labelled row of nine 48-pixel icons. Each
 * touchable item receives the activity plus an integer code and is registered as a touch area. The
 * scene reads fonts, texture regions and colours from the shared MainActivity. The z-indexes set
 * along the way take effect only through the final sortChildren call.
 */
package com.privanex.hairclipper;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

public class MainMenuScene extends Scene {

    /**
     * Supplies the font, texture regions, vertex buffer object manager and hex colour parser used
     * by every child built below.
     */
    final MainActivity activity;

    Sprite backgroundSprite;

    ScaledText titleLabel;
    ScaledText playButton;
    ScaledText moreGamesButton;
    ScaledText adLabel;

    ScaleModifier playModifier;
    ScaleModifier idleModifier;
    ScaleModifier moreGamesModifier;
    ScaleModifier adModifier;

    Sprite topIconLeft;
    Sprite topIconMiddle;
    Sprite topIconCenter;
    Sprite topIconRight;
    Sprite topIconFarRight;

    ScaledText similarAppsLabel;

    Sprite appIcon1;
    Sprite appIcon2;
    Sprite appIcon3;
    Sprite appIcon4;
    Sprite appIcon5;
    Sprite appIcon6;
    Sprite appIcon7;
    Sprite appIcon8;
    Sprite appIcon9;

    public MainMenuScene(MainActivity activity) {
        this.activity = activity;
        final MainActivity act = this.activity;
        // The title's Y position comes from act.titleY, not from a fixed layout constant.
        final float titleY = act.titleY;
        // Positions are laid out in this fixed 480 by 800 space, not the device size; most
        // coordinates below derive from these two values plus literal offsets.
        final float screenWidth = 480;
        final float screenHeight = 800;

        backgroundSprite = new MenuSprite(this, 0, 0, screenWidth, screenHeight,
                act.loadingTextureRegion, act.vertexBufferObjectManager);
        attachChild(backgroundSprite);
        setBackground(new Background(1, 1, 1));

        titleLabel = new ScaledText(act, screenWidth / 2, titleY, "HAIR CLIPPER",
                act.font);
        titleLabel.setAlignedText("HAIR CLIPPER", 1);
        // Each RGB component is passed to parseHexComponent as a two-digit hex string, here 4e, 75
        // and c4.
        titleLabel.setColor(act.parseHexComponent("4e"), act.parseHexComponent("75"), act.parseHexComponent("c4"));
        attachChild(titleLabel);
        // The skew centre is set after the text is attached so that getWidth and getHeight reflect
        // "HAIR CLIPPER", which puts the pivot at the label's middle.
        titleLabel.setSkewCenter(titleLabel.getWidth() / 2, titleLabel.getHeight() / 2);
        // Z-index 10 keeps the text above the background sprite, but only once sortChildren runs
        // at the end.
        titleLabel.setZIndex(10);

        playButton = new TextActionSprite(this, screenWidth / 2, 350,
                "PLAY", act.font, act, 0);
        playButton.setAlignedText("PLAY", 1);
        playButton.setColor(act.parseHexComponent("31"), act.parseHexComponent("e1"), act.parseHexComponent("84"));
        attachChild(playButton);
        playButton.setSkewCenter(playButton.getWidth() / 2, playButton.getHeight() / 2);
        playButton.setZIndex(10);
        // Without registerTouchArea, the scene would not pass touches to this sprite, so the
        // button would not react.
        registerTouchArea(playButton);

        // Code 1 separates this button from PLAY, which was given code 0; both receive the
        // activity.
        moreGamesButton = new TextActionSprite(this, screenWidth / 2, 510,
                "MORE GAMES", act.font, act, 1);
        moreGamesButton.setAlignedText("MORE GAMES", 1);
        moreGamesButton.setColor(act.parseHexComponent("e8"), act.parseHexComponent("a7"), act.parseHexComponent("53"));
        attachChild(moreGamesButton);
        moreGamesButton.setZIndex(10);
        registerTouchArea(moreGamesButton);
        moreGamesButton.setScale(0.8f);
        moreGamesButton.setSkewCenter(moreGamesButton.getWidth() / 2, moreGamesButton.getHeight() / 2);

        // The label's coordinates are local to moreGamesButton. For example, with a 200 by 60
        // button, x is 200, its right edge, and y is -30 + 5 = -25.
        adLabel = new ScaledText(act, moreGamesButton.getWidth(),
                -moreGamesButton.getHeight() / 2 + 5, "(Ad)", act.font);
        adLabel.setAlignedText("(Ad)", 1);
        adLabel.setColor(act.parseHexComponent("e8"), act.parseHexComponent("a7"), act.parseHexComponent("53"));
        adLabel.setZIndex(10);
        // As a child, the label also takes the parent's 0.8 scale and pulse, so it shows at about
        // 0.8 × 0.25 = 0.2 of the font size.
        adLabel.setScale(0.25f);
        adLabel.setSkewCenter(adLabel.getWidth() / 2, adLabel.getHeight() / 2);
        moreGamesButton.attachChild(adLabel);

        playModifier = new PulseModifier(this, 0, 0, 0, activity, 0);
        // The pulse lasts 0.5 seconds and scales both axes from 0.9 to 1.0. The MORE GAMES pulse
        // below uses 0.72 to 0.8, which keeps the same 90%-to-100% ratio around its base scale of
        // 0.8.
        playModifier.reset(0.5f, 0.9f, 1.0f, 0.9f, 1.0f);
        playButton.registerEntityModifier(playModifier);

        // idleModifier and adModifier, with codes 1 and 3, are built but never reset or registered
        // on an entity here.
        idleModifier = new PulseModifier(this, 0, 0, 0, activity, 1);

        moreGamesModifier = new PulseModifier(this, 0, 0, 0, act, 2);
        moreGamesModifier.reset(0.5f, 0.72f, 0.8f, 0.72f, 0.8f);
        moreGamesButton.registerEntityModifier(moreGamesModifier);

        adModifier = new PulseModifier(this, 0, 0, 0, act, 3);

        // The top row holds five 50 by 50 icons with a pitch of 55, which is the 50-pixel size
        // plus a 5-pixel gap.
        topIconLeft = new ActionSprite(this, 0, 0, act.textureRegionY,
                act.vertexBufferObjectManager, activity, 12);
        topIconLeft.setSize(50, 50);
        final float topIconGap = 5;
        final float topIconSize = 50;
        final float topIconPitch = 55;
        // Starting x is 240 − 50 − 3 − 55 − 26 = 106, so the icons sit at x 106, 161, 216, 271 and
        // 326, at y 800 − 50 − 5 − 105 = 640.
        final float topIconStartX = screenWidth / 2 - topIconSize - 3 - topIconPitch - 26;
        topIconLeft.setPosition(topIconStartX, screenHeight - topIconSize - topIconGap - 105);
        // This z-index of 3 is replaced by 10 below, after both icons are registered, so the final
        // value is 10.
        topIconLeft.setZIndex(3);
        attachChild(topIconLeft);

        topIconMiddle = new ActionSprite(this, 0, 0, act.textureRegionZ,
                act.vertexBufferObjectManager, activity, 13);
        topIconMiddle.setSize(50, 50);
        topIconMiddle.setPosition(topIconLeft.getX() + topIconPitch,
                screenHeight - topIconSize - topIconGap - 105);
        topIconMiddle.setZIndex(3);
        attachChild(topIconMiddle);

        registerTouchArea(topIconLeft);
        registerTouchArea(topIconMiddle);
        topIconLeft.setZIndex(10);
        topIconMiddle.setZIndex(10);

        topIconCenter = new ActionSprite(this, 0, 0, act.textureRegionA,
                act.vertexBufferObjectManager, activity, 0);
        topIconCenter.setSize(50, 50);
        topIconCenter.setPosition(topIconMiddle.getX() + topIconPitch,
                screenHeight - topIconSize - topIconGap - 105);
        attachChild(topIconCenter);
        registerTouchArea(topIconCenter);
        topIconCenter.setZIndex(10);

        topIconRight = new ActionSprite(this, 0, 0, act.textureRegionM,
                act.vertexBufferObjectManager, activity, 1);
        topIconRight.setSize(50, 50);
        topIconRight.setPosition(topIconCenter.getX() + topIconPitch,
                screenHeight - topIconSize - topIconGap - 105);
        attachChild(topIconRight);
        registerTouchArea(topIconRight);
        topIconRight.setZIndex(10);

        topIconFarRight = new ActionSprite(this, 0, 0, act.textureRegionB,
                act.vertexBufferObjectManager, activity, 2);
        topIconFarRight.setSize(50, 50);
        topIconFarRight.setPosition(topIconRight.getX() + topIconPitch,
                screenHeight - topIconSize - topIconGap - 105);
        attachChild(topIconFarRight);
        registerTouchArea(topIconFarRight);
        topIconFarRight.setZIndex(10);

        // Only the first three top icons receive a centred skew pivot; topIconRight and
        // topIconFarRight keep their default.
        topIconLeft.setSkewCenter(topIconLeft.getWidth() / 2, topIconLeft.getHeight() / 2);
        topIconMiddle.setSkewCenter(topIconMiddle.getWidth() / 2, topIconMiddle.getHeight() / 2);
        topIconCenter.setSkewCenter(topIconCenter.getWidth() / 2, topIconCenter.getHeight() / 2);

        // The label is centred at x 240 and y 800 − 140 = 660, then shrunk to 0.3 of the font
        // size.
        similarAppsLabel = new ScaledText(act, screenWidth / 2, screenHeight - 140,
                "Similar apps on Google Play (ads):", act.font);
        similarAppsLabel.setAlignedText("Similar apps on Google Play (ads):", 1);
        similarAppsLabel.setColor(act.parseHexComponent("00"), act.parseHexComponent("ba"), act.parseHexComponent("ff"));
        attachChild(similarAppsLabel);
        similarAppsLabel.setSkewCenter(similarAppsLabel.getWidth() / 2, similarAppsLabel.getHeight() / 2);
        similarAppsLabel.setScale(0.3f);
        similarAppsLabel.setZIndex(10);

        final float appIconGap = 5;
        final float appIconPitch = 53;
        // The row sits at y 800 − 50 − 5 = 745; it reuses the 50-pixel top icon size even though
        // these icons are 48 pixels.
        final float appIconY = screenHeight - topIconSize - appIconGap;

        appIcon1 = new ActionSprite(this, 0, 0, act.textureRegionC,
                act.vertexBufferObjectManager, activity, 3);
        // The nine icons use codes 3 to 11 and a pitch of 53, which is 48 plus a gap of 5. Their x
        // values run 5, 58, 111 and so on up to 5 + 8 × 53 = 429, so the last one ends at 477
        // within the 480 width.
        appIcon1.setSize(48, 48);
        appIcon1.setPosition(5, appIconY);
        attachChild(appIcon1);
        registerTouchArea(appIcon1);
        appIcon1.setZIndex(10);
        appIcon1.setSkewCenter(appIcon1.getWidth() / 2, appIcon1.getHeight() / 2);
        appIcon2 = new ActionSprite(this, 0, 0, act.textureRegionE,
                act.vertexBufferObjectManager, activity, 4);
        appIcon2.setSize(48, 48);
        appIcon2.setPosition(appIcon1.getX() + appIconPitch, appIconY);
        attachChild(appIcon2);
        registerTouchArea(appIcon2);
        appIcon2.setZIndex(10);
        appIcon2.setSkewCenter(appIcon2.getWidth() / 2, appIcon2.getHeight() / 2);
        appIcon3 = new ActionSprite(this, 0, 0, act.textureRegionD,
                act.vertexBufferObjectManager, activity, 5);
        appIcon3.setSize(48, 48);
        appIcon3.setPosition(appIcon2.getX() + appIconPitch, appIconY);
        attachChild(appIcon3);
        registerTouchArea(appIcon3);
        appIcon3.setZIndex(10);
        appIcon3.setSkewCenter(appIcon3.getWidth() / 2, appIcon3.getHeight() / 2);
        appIcon4 = new ActionSprite(this, 0, 0, act.textureRegionF,
                act.vertexBufferObjectManager, activity, 6);
        appIcon4.setSize(48, 48);
        appIcon4.setPosition(appIcon3.getX() + appIconPitch, appIconY);
        attachChild(appIcon4);
        registerTouchArea(appIcon4);
        appIcon4.setZIndex(10);
        appIcon4.setSkewCenter(appIcon4.getWidth() / 2, appIcon4.getHeight() / 2);
        appIcon5 = new ActionSprite(this, 0, 0, act.textureRegionH,
                act.vertexBufferObjectManager, activity, 7);
        appIcon5.setSize(48, 48);
        appIcon5.setPosition(appIcon4.getX() + appIconPitch, appIconY);
        attachChild(appIcon5);
        registerTouchArea(appIcon5);
        appIcon5.setZIndex(10);
        appIcon5.setSkewCenter(appIcon5.getWidth() / 2, appIcon5.getHeight() / 2);
        appIcon6 = new ActionSprite(this, 0, 0, act.textureRegionI,
                act.vertexBufferObjectManager, activity, 8);
        appIcon6.setSize(48, 48);
        appIcon6.setPosition(appIcon5.getX() + appIconPitch, appIconY);
        attachChild(appIcon6);
        registerTouchArea(appIcon6);
        appIcon6.setZIndex(10);
        appIcon6.setSkewCenter(appIcon6.getWidth() / 2, appIcon6.getHeight() / 2);
        appIcon7 = new ActionSprite(this, 0, 0, act.textureRegionJ,
                act.vertexBufferObjectManager, activity, 9);
        appIcon7.setSize(48, 48);
        appIcon7.setPosition(appIcon6.getX() + appIconPitch, appIconY);
        attachChild(appIcon7);
        registerTouchArea(appIcon7);
        appIcon7.setZIndex(10);
        appIcon7.setSkewCenter(appIcon7.getWidth() / 2, appIcon7.getHeight() / 2);
        appIcon8 = new ActionSprite(this, 0, 0, act.textureRegionK,
                act.vertexBufferObjectManager, activity, 10);
        appIcon8.setSize(48, 48);
        appIcon8.setPosition(appIcon7.getX() + appIconPitch, appIconY);
        attachChild(appIcon8);
        registerTouchArea(appIcon8);
        appIcon8.setZIndex(10);
        appIcon8.setSkewCenter(appIcon8.getWidth() / 2, appIcon8.getHeight() / 2);
        appIcon9 = new ActionSprite(this, 0, 0, act.textureRegionL,
                act.vertexBufferObjectManager, activity, 11);
        appIcon9.setSize(48, 48);
        appIcon9.setPosition(appIcon8.getX() + appIconPitch, appIconY);
        attachChild(appIcon9);
        registerTouchArea(appIcon9);
        appIcon9.setZIndex(10);
        appIcon9.setSkewCenter(appIcon9.getWidth() / 2, appIcon9.getHeight() / 2);

        // Reorders the children by the z-indexes set above; without this call, the draw order
        // would stay the order of attachChild.
        sortChildren();
    }
}
