// Stand-in for the AndEngine class DurationEntityModifier: runs for a number of seconds of update time.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class DurationEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
	protected float mDuration;
	protected float mSecondsElapsed;
	private boolean mStarted;

	protected DurationEntityModifier(final float pDuration) {
		this.mDuration = pDuration;
	}

	public void reset() {
		this.mFinished = false;
		this.mStarted = false;
		this.mSecondsElapsed = 0;
	}

	/** First update: initialize and onModifierStarted; the update that reaches the duration: onModifierFinished. */
	public final float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			this.onManagedInitialize(pItem);
			this.onModifierStarted(pItem);
		}
		final float used = Math.max(0, Math.min(this.mDuration - this.mSecondsElapsed, pSecondsElapsed));
		this.mSecondsElapsed += used;
		this.onManagedUpdate(used, pItem);
		if (this.mSecondsElapsed >= this.mDuration) {
			this.mSecondsElapsed = this.mDuration;
			this.mFinished = true;
			this.onModifierFinished(pItem);
		}
		return used;
	}

	protected float getPercentage(final IEaseFunction pEaseFunction) {
		return this.mDuration <= 0 ? 1 : pEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration);
	}

	protected void onManagedInitialize(final IEntity pItem) {
	}

	protected void onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
	}
}
