/* Stand-in for the AndEngine Box2D extension's PhysicsWorld: wraps gdx-box2d's World, stepped on each update. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {

	private final World mWorld;
	private final List<PhysicsConnector> mPhysicsConnectors = new ArrayList<PhysicsConnector>();

	public PhysicsWorld(Vector2 pGravity, boolean pAllowSleep) {
		mWorld = new World(pGravity, pAllowSleep);
	}

	public void setGravity(Vector2 pGravity) {
		mWorld.setGravity(pGravity);
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		// Each step uses 8 velocity and 3 position iterations here, where AndEngine's defaults are
		// 8 and 8.
		mWorld.step(pSecondsElapsed, 8, 3);
		for (PhysicsConnector connector : new ArrayList<PhysicsConnector>(mPhysicsConnectors)) {
			connector.update();
		}
	}

	/* The world keeps its bodies: the game destroys them itself. */
	@Override
	public void reset() {
	}

	Body createBody(BodyDef pBodyDef) {
		return mWorld.createBody(pBodyDef);
	}

	public void registerPhysicsConnector(PhysicsConnector pPhysicsConnector) {
		mPhysicsConnectors.add(pPhysicsConnector);
	}

	public void clearPhysicsConnectors() {
		mPhysicsConnectors.clear();
	}

	/* A copy: callers destroy bodies while iterating. */
	public Iterator<Body> getBodies() {
		Array<Body> bodies = new Array<Body>();
		mWorld.getBodies(bodies);
		return bodies.iterator();
	}

	public void destroyBody(Body pBody) {
		mWorld.destroyBody(pBody);
	}

	public void clearForces() {
		mWorld.clearForces();
	}
}
