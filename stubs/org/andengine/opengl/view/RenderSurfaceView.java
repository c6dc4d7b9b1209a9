/* Stand-in for AndEngine's RenderSurfaceView: a plain View (nothing is rendered) that hands its touches to the engine's scene. */
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {

	private Engine mEngine;

	public RenderSurfaceView(Context pContext) {
		super(pContext);
	}

	public void setRenderer(Engine pEngine, Context pRendererListener) {
		mEngine = pEngine;
	}

	/* Nothing is scaled: the event's x and y are taken as scene coordinates. */
	@Override
	public boolean onTouchEvent(MotionEvent pMotionEvent) {
		if (!mEngine.isRunning() || mEngine.getScene() == null) {
			return false;
		}
		int action;
		switch (pMotionEvent.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			action = TouchEvent.ACTION_DOWN;
			break;
		case MotionEvent.ACTION_UP:
			action = TouchEvent.ACTION_UP;
			break;
		case MotionEvent.ACTION_MOVE:
			action = TouchEvent.ACTION_MOVE;
			break;
		case MotionEvent.ACTION_CANCEL:
			action = TouchEvent.ACTION_CANCEL;
			break;
		default:
			return false;
		}
		mEngine.getScene().onSceneTouchEvent(
				TouchEvent.obtain(pMotionEvent.getX(), pMotionEvent.getY(), action));
		return true;
	}
}
