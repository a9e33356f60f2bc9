// Stand-in for the AndEngine interface IGameInterface: the game's creation steps and their callbacks.
package org.andengine.ui;

import java.io.IOException;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

public interface IGameInterface {
	EngineOptions onCreateEngineOptions();
	void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException;
	void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws IOException;
	void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException;
	void onGameCreated();
	void onResumeGame();
	void onPauseGame();
	void onGameDestroyed();

	interface OnCreateResourcesCallback { void onCreateResourcesFinished(); }
	interface OnCreateSceneCallback { void onCreateSceneFinished(Scene pScene); }
	interface OnPopulateSceneCallback { void onPopulateSceneFinished(); }
}
