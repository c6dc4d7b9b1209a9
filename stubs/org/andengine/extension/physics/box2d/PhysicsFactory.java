/* Stand-in for the AndEngine Box2D extension's PhysicsFactory: Box2D bodies for entities, at 32 pixels to the metre. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Shape;

import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Line;

public class PhysicsFactory {

	static final float PIXELS_PER_METRE = 32;

	public static Body createCircleBody(PhysicsWorld pPhysicsWorld, IEntity pEntity,
			BodyType pBodyType, FixtureDef pFixtureDef) {
		CircleShape circle = new CircleShape();
		// This stub centres the body on the entity's own x and y plus half its size and drops its
		// rotation, while AndEngine uses the entity's scene centre and copies its rotation.
		circle.setRadius(pEntity.getWidth() / 2 / PIXELS_PER_METRE);
		return createBody(pPhysicsWorld, pBodyType, (pEntity.getX() + pEntity.getWidth() / 2)
				/ PIXELS_PER_METRE, (pEntity.getY() + pEntity.getHeight() / 2) / PIXELS_PER_METRE,
				circle, pFixtureDef);
	}

	public static Body createLineBody(PhysicsWorld pPhysicsWorld, Line pLine, FixtureDef pFixtureDef) {
		EdgeShape edge = new EdgeShape();
		edge.set(pLine.getX1() / PIXELS_PER_METRE, pLine.getY1() / PIXELS_PER_METRE,
				pLine.getX2() / PIXELS_PER_METRE, pLine.getY2() / PIXELS_PER_METRE);
		return createBody(pPhysicsWorld, BodyType.StaticBody, 0, 0, edge, pFixtureDef);
	}

	private static Body createBody(PhysicsWorld pPhysicsWorld, BodyType pBodyType, float pX,
			float pY, Shape pShape, FixtureDef pFixtureDef) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set(pX, pY);
		Body body = pPhysicsWorld.createBody(bodyDef);
		pFixtureDef.shape = pShape;
		body.createFixture(pFixtureDef);
		pShape.dispose();
		return body;
	}
}
