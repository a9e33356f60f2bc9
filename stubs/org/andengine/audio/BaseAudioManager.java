// Stand-in for the AndEngine class BaseAudioManager: the audio entities that are open.
package org.andengine.audio;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the open entities, without the master volume that AndEngine's manager keeps.
 */
public abstract class BaseAudioManager<T extends BaseAudioEntity> {
	private final ArrayList<T> mAudioEntities = new ArrayList<T>();

	public synchronized void add(final T pAudioEntity) {
		this.mAudioEntities.add(pAudioEntity);
	}

	public synchronized boolean remove(final BaseAudioEntity pAudioEntity) {
		return this.mAudioEntities.remove(pAudioEntity);
	}

	public synchronized List<T> getAudioEntities() {
		return new ArrayList<T>(this.mAudioEntities);
	}

	public void releaseAll() {
		for (final T audioEntity : this.getAudioEntities()) {
			audioEntity.release();
		}
	}
}
