// Stand-in for the AndEngine class BaseModifier: the finished state and the start/finish calls.
package org.andengine.util.modifier;

public abstract class BaseModifier<T> implements IModifier<T> {
	protected boolean mFinished;
	private boolean mAutoUnregisterWhenFinished = true;

	public boolean isFinished() { return this.mFinished; }
	public boolean isAutoUnregisterWhenFinished() { return this.mAutoUnregisterWhenFinished; }

	/** Called on the first update after a reset. */
	protected void onModifierStarted(final T pItem) {
	}

	/** Called on the update that finishes the run. */
	protected void onModifierFinished(final T pItem) {
	}
}
