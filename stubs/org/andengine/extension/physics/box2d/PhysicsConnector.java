/* Stand-in for the AndEngine Box2D extension's PhysicsConnector: after each step, moves its entity to its body. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.IEntity;

/**
 * Unlike AndEngine's, this is no IUpdateHandler: a package-private update() copies its body's
 * pose, scaled by PhysicsFactory's shared ratio rather than a per-connector one.
 */
public class PhysicsConnector {

	private final IEntity mEntity;
	private final Body mBody;
	private final boolean mUpdatePosition;
	private final boolean mUpdateRotation;

	public PhysicsConnector(IEntity pEntity, Body pBody, boolean pUpdatePosition,
			boolean pUpdateRotation) {
		mEntity = pEntity;
		mBody = pBody;
		mUpdatePosition = pUpdatePosition;
		mUpdateRotation = pUpdateRotation;
	}

	void update() {
		if (mUpdatePosition) {
			Vector2 position = mBody.getPosition();
			mEntity.setPosition(position.x * PhysicsFactory.PIXELS_PER_METRE - mEntity.getWidth() / 2,
					position.y * PhysicsFactory.PIXELS_PER_METRE - mEntity.getHeight() / 2);
		}
		if (mUpdateRotation) {
			mEntity.setRotation(MathUtils.radiansToDegrees * mBody.getAngle());
		}
	}
}
