// Stand-in for the AndEngine class Music: a music track keeping whether it plays (no audio output).
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
	Music(final MusicManager pMusicManager, final String pAssetPath) {
		super(pMusicManager, pAssetPath);
	}

	public boolean isPlaying() {
		// Stays true after a track would end, unlike AndEngine's MediaPlayer-backed check.
		return this.mPlaying;
	}
}
