// Stand-in for the AndEngine class EngineOptions.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {
	private final boolean mFullscreen;
	private final ScreenOrientation mScreenOrientation;
	private final AudioOptions mAudioOptions = new AudioOptions();

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final IResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		// Drops the resolution policy and camera, which AndEngine's EngineOptions keeps and
		// returns.
		this.mFullscreen = pFullscreen;
		this.mScreenOrientation = pScreenOrientation;
	}

	public boolean isFullscreen() { return this.mFullscreen; }
	public ScreenOrientation getScreenOrientation() { return this.mScreenOrientation; }
	public AudioOptions getAudioOptions() { return this.mAudioOptions; }
}
