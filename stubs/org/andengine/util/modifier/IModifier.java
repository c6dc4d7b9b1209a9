/* Stand-in for AndEngine's IModifier: something that changes an item over time; onUpdate returns the seconds it used. */
package org.andengine.util.modifier;

public interface IModifier<T> {

	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();
}
