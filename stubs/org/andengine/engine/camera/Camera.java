/* Stand-in for AndEngine's Camera: nothing is rendered, the scene is seen in its own coordinates, so it is a plain value. */
package org.andengine.engine.camera;

public class Camera {

	public Camera(float pX, float pY, float pWidth, float pHeight) {
	}
}
