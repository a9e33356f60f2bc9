// Stand-in for the AndEngine class SoundFactory: opens the asset (a missing one throws IOException) and registers the sound.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		// Opens the path as given; AndEngine prefixes the factory's asset base path.
		pContext.getAssets().open(pAssetPath).close();
		final Sound sound = new Sound(pSoundManager, pAssetPath);
		pSoundManager.add(sound);
		return sound;
	}
}
