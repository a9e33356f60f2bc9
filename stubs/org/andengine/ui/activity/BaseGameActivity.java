// Stand-in for the AndEngine class BaseGameActivity: runs the game's steps, then starts the engine (no GL surface).
package org.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.IOException;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface {
	public Engine mEngine;
	public RenderSurfaceView mRenderSurfaceView;
	private boolean mGamePaused = true;
	private boolean mGameCreated;
	private boolean mCreateGameCalled;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = this.onCreateEngine(this.onCreateEngineOptions());
		final EngineOptions options = this.mEngine.getEngineOptions();
		if (options.isFullscreen()) {
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		switch (options.getScreenOrientation()) {
			case LANDSCAPE_FIXED: this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); break;
			case LANDSCAPE_SENSOR: this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE); break;
			case PORTRAIT_FIXED: this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); break;
			default: this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT); break;
		}
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.setContentView(this.mRenderSurfaceView, createSurfaceViewLayoutParams());
	}

	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		return new Engine(pEngineOptions);
	}

	/** The surface would be ready after the resume; the game is created (once) or resumed from the main looper then. */
	@Override
	protected void onResume() {
		super.onResume();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (!BaseGameActivity.this.mCreateGameCalled) {
					BaseGameActivity.this.mCreateGameCalled = true;
					BaseGameActivity.this.onCreateGame();
				} else if (BaseGameActivity.this.mGameCreated && BaseGameActivity.this.mGamePaused && !BaseGameActivity.this.isFinishing()) {
					BaseGameActivity.this.onResumeGame();
				}
			}
		});
	}

	@Override
	protected void onPause() {
		if (this.mGameCreated && !this.mGamePaused) {
			this.onPauseGame();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.mEngine.onDestroy();
		this.onGameDestroyed();
	}

	/** onCreateResources, onCreateScene (its scene becomes the engine's), onPopulateScene, each when the one before calls back; then the engine starts. */
	protected void onCreateGame() {
		try {
			this.onCreateResources(new OnCreateResourcesCallback() {
				@Override
				public void onCreateResourcesFinished() {
					try {
						BaseGameActivity.this.onCreateScene(new OnCreateSceneCallback() {
							@Override
							public void onCreateSceneFinished(final Scene pScene) {
								BaseGameActivity.this.onSceneCreated(pScene);
							}
						});
					} catch (final IOException e) {
						throw new RuntimeException(e);
					}
				}
			});
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}
	}

	private void onSceneCreated(final Scene pScene) {
		this.mEngine.setScene(pScene);
		try {
			this.onPopulateScene(pScene, new OnPopulateSceneCallback() {
				@Override
				public void onPopulateSceneFinished() {
					BaseGameActivity.this.onGameCreated();
					BaseGameActivity.this.mGameCreated = true;
					BaseGameActivity.this.onResumeGame();
				}
			});
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onGameCreated() {
	}

	@Override
	public synchronized void onResumeGame() {
		this.mEngine.start();
		this.mGamePaused = false;
	}

	@Override
	public synchronized void onPauseGame() {
		this.mGamePaused = true;
		this.mEngine.stop();
	}

	@Override
	public void onGameDestroyed() {
	}

	public TextureManager getTextureManager() { return this.mEngine.getTextureManager(); }
	public FontManager getFontManager() { return this.mEngine.getFontManager(); }
	public SoundManager getSoundManager() { return this.mEngine.getSoundManager(); }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return this.mEngine.getVertexBufferObjectManager(); }

	protected static FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
		return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
	}
}
