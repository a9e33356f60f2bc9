/*
 * A 250×250 animated tile drawn from the activity's weaponsTiles that opens one level. A down
 * touch stores the tile's index as currentSceneIndex, hides the banners, hands gameScenes at that
 * index to the engine and sets the scene name to "gameScene". Dithering is enabled before each
 * draw.
 */
package com.privanex.hairclipper;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

class LevelTile extends AnimatedSprite {
	final LevelSelectScene scene;
	int index = 0;

	public LevelTile(LevelSelectScene scene, float pX, float pY, int currentTileIndex) {
		super(pX, pY, 250,
				250,
				scene.activity.weaponsTiles,
				scene.activity.vertexBufferObjectManager );
		this.scene = scene;
		// index must be a valid position in gameScenes, or the touch handler throws
		// ArrayIndexOutOfBoundsException.
		this.index = currentTileIndex;
		
	}



	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
	
			// Set before setScene because the array lookup reads currentSceneIndex back from the
			// activity.
			scene.activity.currentSceneIndex = this.index;

			scene.activity.hideBanners();
			scene.activity.mEngine.setScene(scene.activity.gameScenes[scene.activity.currentSceneIndex]);
			scene.activity.currentSceneName = "gameScene";
			
		}
		// True is returned for every event phase, so move and up events are consumed as well.
		return true;
	}
	
	@Override
	protected void preDraw(GLState pGLState, Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		// Dithering is switched on after the superclass preDraw, just before this tile is drawn.
		pGLState.enableDither();
	}


}
