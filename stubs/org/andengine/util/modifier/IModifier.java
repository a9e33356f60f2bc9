// Stand-in for the AndEngine interface IModifier: changes an item over update time.
package org.andengine.util.modifier;

public interface IModifier<T> {
	boolean isFinished();

	boolean isAutoUnregisterWhenFinished();

	/** Advances by up to pSecondsElapsed and answers how many seconds it used. */
	float onUpdate(float pSecondsElapsed, T pItem);
}
