// Stand-in for the AndEngine class BaseAudioEntity: an opened sound or music asset keeping its playing state (no audio output).
package org.andengine.audio;

public abstract class BaseAudioEntity {
	private final BaseAudioManager<? extends BaseAudioEntity> mAudioManager;
	private final String mAssetPath;
	protected boolean mPlaying;
	protected boolean mLooping;
	private float mVolume = 1;
	private int mPlayCount;

	protected BaseAudioEntity(final BaseAudioManager<? extends BaseAudioEntity> pAudioManager, final String pAssetPath) {
		this.mAudioManager = pAudioManager;
		this.mAssetPath = pAssetPath;
	}

	public String getAssetPath() { return this.mAssetPath; }
	/** How often play() was called, for a host that reports what was heard. */
	public int getPlayCount() { return this.mPlayCount; }
	public boolean isLooping() { return this.mLooping; }
	public void setLooping(final boolean pLooping) { this.mLooping = pLooping; }

	/**
	 * Only counts and flags here; AndEngine starts real playback of the asset.
	 */
	public void play() {
		this.mPlayCount++;
		this.mPlaying = true;
	}

	public void pause() { this.mPlaying = false; }

	public void release() {
		this.mPlaying = false;
		this.mAudioManager.remove(this);
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName() + "(" + this.mAssetPath + " plays=" + this.mPlayCount + (this.mPlaying ? " playing" : "") + (this.mLooping ? " looping" : "") + " volume=" + this.mVolume + ")";
	}
}
