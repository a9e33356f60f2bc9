/*
 * Builds the level-choice screen on a white background. It adds one LevelTile for each of
 * activity.sceneCount levels, with the loop index used as both the tile frame and the scene
 * number, and a back MenuButton. Tiles read the activity back through this scene's activity field.
 */
package com.privanex.hairclipper;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

public class LevelSelectScene extends Scene {
	final MainActivity activity;
	/**
	 * Stored as a float so that the position divisions below are done in floating point rather
	 * than integer arithmetic.
	 */
	final float itemCount;
	Sprite backButton;
	
	public LevelSelectScene(MainActivity activity) {
		this.activity = activity;

		this.itemCount = activity.sceneCount;

		this.setBackground(new Background(1, 1, 1));
		// With sceneCount 0 the loop never runs, so no division by itemCount happens and only the
		// back button appears.
		for (int i = 0; i < activity.sceneCount; i++) {
			LevelTile menuTile;
			


				// tiles are centred horizontally and stacked vertically with overlap
				menuTile = new LevelTile(this, 480 / 2.0f - 125,
						800
								/ this.itemCount / 2 + (i * 800
								/ this.itemCount + 50.0f)
								- 125-i*70,i);
	

				
			this.attachChild(menuTile);
			this.registerTouchArea(menuTile);
			menuTile.setZIndex(11);
			menuTile.setCurrentTileIndex(i);

		}
	
		// A 60×60 back button at x 10 and y 740, in the corner of the 800-high layout.
		backButton = new MenuButton(this, 10, 800 - 60, 60, 60, activity.textureRegionO, activity.vertexBufferObjectManager, activity);
		
		this.attachChild(backButton);
		this.registerTouchArea(backButton);
	}
	
	
	
}
