// Stand-in for the AndEngine class LoopEntityModifier: runs its modifier again and again (a number of times, or for ever).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public class LoopEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
	public static final int LOOP_CONTINUOUS = -1;

	private final IEntityModifier mModifier;
	private final int mLoopCount;
	private int mLoop;
	private boolean mStarted;
	private float mSecondsElapsed;

	public LoopEntityModifier(final IEntityModifier pEntityModifier) {
		this(pEntityModifier, LOOP_CONTINUOUS, null);
	}

	public LoopEntityModifier(final IEntityModifier pEntityModifier, final int pLoopCount) {
		this(pEntityModifier, pLoopCount, null);
	}

	public LoopEntityModifier(final IEntityModifier pEntityModifier, final int pLoopCount, final IEntityModifierListener pEntityModifierListener) {
		super(pEntityModifierListener);
		this.mModifier = pEntityModifier;
		this.mLoopCount = pLoopCount;
	}

	public float getDuration() {
		return this.mLoopCount < 0 || this.mModifier.getDuration() < 0 ? -1 : this.mModifier.getDuration() * this.mLoopCount;
	}

	public float getSecondsElapsed() { return this.mSecondsElapsed; }
	public int getLoop() { return this.mLoop; }

	public void reset() {
		this.mFinished = false;
		this.mStarted = false;
		this.mLoop = 0;
		this.mSecondsElapsed = 0;
		this.mModifier.reset();
	}

	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			this.onModifierStarted(pItem);
		}
		float left = pSecondsElapsed;
		while (true) {
			final float used = this.mModifier.onUpdate(left, pItem);
			left -= used;
			if (!this.mModifier.isFinished()) {
				break;
			}
			this.mLoop++;
			if (this.mLoopCount >= 0 && this.mLoop >= this.mLoopCount) {
				this.mFinished = true;
				break;
			}
			this.mModifier.reset();
			if (left <= 0 || used <= 0) {
				break;
			}
		}
		this.mSecondsElapsed += pSecondsElapsed - left;
		if (this.mFinished) {
			this.onModifierFinished(pItem);
		}
		return pSecondsElapsed - left;
	}
}
