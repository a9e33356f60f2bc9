// Stand-in for the AndEngine class DoubleValueSpanEntityModifier: two values eased together from a start to an end.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class DoubleValueSpanEntityModifier extends DurationEntityModifier {
	private float mFromValueA;
	private float mValueSpanA;
	private float mFromValueB;
	private float mValueSpanB;
	private final IEaseFunction mEaseFunction;

	protected DoubleValueSpanEntityModifier(final float pDuration, final float pFromValueA, final float pToValueA, final float pFromValueB, final float pToValueB, final IEaseFunction pEaseFunction) {
		super(pDuration);
		this.mEaseFunction = pEaseFunction != null ? pEaseFunction : EaseLinear.getInstance();
		this.setValues(pFromValueA, pToValueA, pFromValueB, pToValueB);
	}

	public void reset(final float pDuration, final float pFromValueA, final float pToValueA, final float pFromValueB, final float pToValueB) {
		this.mDuration = pDuration;
		this.setValues(pFromValueA, pToValueA, pFromValueB, pToValueB);
		this.reset();
	}

	private void setValues(final float pFromValueA, final float pToValueA, final float pFromValueB, final float pToValueB) {
		this.mFromValueA = pFromValueA;
		this.mValueSpanA = pToValueA - pFromValueA;
		this.mFromValueB = pFromValueB;
		this.mValueSpanB = pToValueB - pFromValueB;
	}

	@Override
	protected void onManagedInitialize(final IEntity pItem) {
		this.onSetValues(pItem, this.mFromValueA, this.mFromValueB);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		final float percentage = this.getPercentage(this.mEaseFunction);
		this.onSetValues(pItem, this.mFromValueA + this.mValueSpanA * percentage, this.mFromValueB + this.mValueSpanB * percentage);
	}

	/**
	 * AndEngine's version also passes the eased percentage done ahead of the two values, while
	 * subclasses here get only the values.
	 */
	protected abstract void onSetValues(IEntity pItem, float pValueA, float pValueB);
}
