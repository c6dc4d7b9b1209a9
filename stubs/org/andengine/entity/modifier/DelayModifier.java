/* Stand-in for AndEngine's DelayModifier: changes nothing, it is finished once its duration has passed. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends DurationEntityModifier {

	public DelayModifier(float pDuration) {
		super(pDuration, null);
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentageDone) {
	}
}
