// Stand-in for the AndEngine class Engine: scene, update handlers and touches, ticking on the main looper (no rendering).
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	/** Milliseconds between two updates on the main looper. */
	public static final long UPDATE_INTERVAL_MS = 16;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final SoundManager mSoundManager;
	private final MusicManager mMusicManager;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	/**
	 * Updates run on the main looper here; AndEngine runs them on its own update thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private volatile Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			if (!Engine.this.mRunning) {
				return;
			}
			final long now = SystemClock.uptimeMillis();
			final float seconds = (now - Engine.this.mLastTick) / 1000f;
			Engine.this.mLastTick = now;
			Engine.this.onUpdate(seconds);
			if (Engine.this.mRunning) {
				Engine.this.mHandler.postDelayed(this, UPDATE_INTERVAL_MS);
			}
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
		this.mSoundManager = pEngineOptions.getAudioOptions().needsSound() ? new SoundManager() : null;
		this.mMusicManager = pEngineOptions.getAudioOptions().needsMusic() ? new MusicManager() : null;
	}

	public synchronized void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastTick = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mTick, UPDATE_INTERVAL_MS);
		}
	}

	public synchronized void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mTick);
	}

	public void onDestroy() {
		this.stop();
		if (this.mSoundManager != null) {
			this.mSoundManager.releaseAll();
		}
		if (this.mMusicManager != null) {
			this.mMusicManager.releaseAll();
		}
	}

	/** One step: the engine's update handlers, then the current scene's entity tree. */
	public void onUpdate(final float pSecondsElapsed) {
		final IUpdateHandler[] handlers;
		synchronized (this.mUpdateHandlers) {
			handlers = this.mUpdateHandlers.toArray(new IUpdateHandler[0]);
		}
		for (final IUpdateHandler handler : handlers) {
			final boolean registered;
			synchronized (this.mUpdateHandlers) {
				registered = this.mUpdateHandlers.contains(handler);
			}
			if (registered) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		final Scene scene = this.mScene;
		if (scene != null) {
			scene.onUpdate(pSecondsElapsed);
		}
	}

	/** Delivers a touch in scene coordinates (the camera shows the scene 1:1) to the current scene; dropped while the engine is stopped. */
	public boolean onTouchEvent(final TouchEvent pTouchEvent) {
		final Scene scene = this.mScene;
		if (!this.mRunning || scene == null) {
			return false;
		}
		return scene.onSceneTouchEvent(pTouchEvent);
	}

	public void setScene(final Scene pScene) { this.mScene = pScene; }
	public Scene getScene() { return this.mScene; }
	public EngineOptions getEngineOptions() { return this.mEngineOptions; }
	public TextureManager getTextureManager() { return this.mTextureManager; }
	public FontManager getFontManager() { return this.mFontManager; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return this.mVertexBufferObjectManager; }

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		synchronized (this.mUpdateHandlers) {
			this.mUpdateHandlers.add(pUpdateHandler);
		}
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		synchronized (this.mUpdateHandlers) {
			this.mUpdateHandlers.remove(pUpdateHandler);
		}
	}

	public SoundManager getSoundManager() {
		if (this.mSoundManager == null) {
			throw new IllegalStateException("Sound is not enabled in the EngineOptions' AudioOptions.");
		}
		return this.mSoundManager;
	}

	public MusicManager getMusicManager() {
		if (this.mMusicManager == null) {
			throw new IllegalStateException("Music is not enabled in the EngineOptions' AudioOptions.");
		}
		return this.mMusicManager;
	}
}
