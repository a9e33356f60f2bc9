// Stand-in for the AndEngine class Sound: a short sound effect (no audio output).
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
	Sound(final SoundManager pSoundManager, final String pAssetPath) {
		super(pSoundManager, pAssetPath);
	}

	/** A one-shot sound is over at once; a looping one plays until paused or stopped. */
	@Override
	public void play() {
		super.play();
		this.mPlaying = this.mLooping;
	}
}
