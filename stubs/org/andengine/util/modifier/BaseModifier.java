// Stand-in for the AndEngine class BaseModifier: the finished state and the start/finish calls to the listeners.
package org.andengine.util.modifier;

import java.util.ArrayList;

public abstract class BaseModifier<T> implements IModifier<T> {
	protected boolean mFinished;
	private boolean mAutoUnregisterWhenFinished = true;
	private final ArrayList<IModifierListener<T>> mModifierListeners = new ArrayList<IModifierListener<T>>();

	protected BaseModifier() {
	}

	protected BaseModifier(final IModifierListener<T> pModifierListener) {
		if (pModifierListener != null) {
			this.mModifierListeners.add(pModifierListener);
		}
	}

	public boolean isFinished() { return this.mFinished; }
	public boolean isAutoUnregisterWhenFinished() { return this.mAutoUnregisterWhenFinished; }
	public void setAutoUnregisterWhenFinished(final boolean pAutoUnregisterWhenFinished) { this.mAutoUnregisterWhenFinished = pAutoUnregisterWhenFinished; }
	public void addModifierListener(final IModifierListener<T> pModifierListener) { this.mModifierListeners.add(pModifierListener); }
	public boolean removeModifierListener(final IModifierListener<T> pModifierListener) { return this.mModifierListeners.remove(pModifierListener); }

	/** Called on the first update after a reset. */
	protected void onModifierStarted(final T pItem) {
		for (final Object listener : this.mModifierListeners.toArray()) {
			this.cast(listener).onModifierStarted(this, pItem);
		}
	}

	/** Called on the update that finishes the run. */
	protected void onModifierFinished(final T pItem) {
		for (final Object listener : this.mModifierListeners.toArray()) {
			this.cast(listener).onModifierFinished(this, pItem);
		}
	}

	@SuppressWarnings("unchecked")
	private IModifierListener<T> cast(final Object pListener) {
		return (IModifierListener<T>) pListener;
	}
}
