// Stand-in for the AndEngine class MusicFactory: opens the asset (a missing one throws IOException) and registers the music.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		// Opens the path as given; AndEngine prefixes the factory's asset base path.
		pContext.getAssets().open(pAssetPath).close();
		final Music music = new Music(pMusicManager, pAssetPath);
		pMusicManager.add(music);
		return music;
	}
}
