/* Stand-in for AndEngine's BaseGameActivity: an Activity that creates the engine, its view, resources and scene in AndEngine's order. */
package org.andengine.ui.activity;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.Toast;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;

public abstract class BaseGameActivity extends Activity {

	/* Public: the game's listener classes read activity.mEngine from other classes. */
	public Engine mEngine;
	public RenderSurfaceView mRenderSurfaceView;

	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private SensorEventListener mAccelerationSensorListener;
	private boolean mGameCreated;
	private boolean mPaused = true;

	public abstract EngineOptions onCreateEngineOptions();

	public abstract void onCreateResources();

	public abstract Scene onCreateScene();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		onSetContentView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!mGameCreated) {
			// This stub builds the resources and the scene on the first onResume, on the UI
			// thread, and takes the scene as a return value. AndEngine's BaseGameActivity does
			// this once the GL surface is created, through callbacks.
			onCreateResources();
			mEngine.setScene(onCreateScene());
			mGameCreated = true;
		}
		onResumeGame();
	}

	@Override
	protected void onPause() {
		super.onPause();
		onPauseGame();
	}

	@Override
	public void onWindowFocusChanged(boolean pHasWindowFocus) {
		super.onWindowFocusChanged(pHasWindowFocus);
		if (pHasWindowFocus && mPaused && mGameCreated) {
			onResumeGame();
		}
	}

	public void onResumeGame() {
		mEngine.start();
		mPaused = false;
	}

	public void onPauseGame() {
		mPaused = true;
		mEngine.stop();
	}

	protected void onSetContentView() {
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);
		setContentView(mRenderSurfaceView, createSurfaceViewLayoutParams());
	}

	protected FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
		return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
				Gravity.CENTER);
	}

	public Engine getEngine() {
		return mEngine;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public void runOnUpdateThread(Runnable pRunnable) {
		mEngine.runOnUpdateThread(pRunnable);
	}

	public void toastOnUIThread(final CharSequence pText) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(BaseGameActivity.this, pText, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/* Registers with the device's accelerometer, where it has one; false where it has none. */
	public boolean enableAccelerationSensor(final IAccelerationListener pAccelerationListener) {
		SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer == null) {
			return false;
		}
		disableAccelerationSensor();
		mAccelerationSensorListener = new SensorEventListener() {
			private AccelerationData mAccelerationData = new AccelerationData(0, 0);

			@Override
			public void onSensorChanged(SensorEvent pEvent) {
				// Only the first two sensor values are passed on as read, without AndEngine's
				// swapping of the axes to match the display rotation.
				mAccelerationData = new AccelerationData(pEvent.values[0], pEvent.values[1]);
				pAccelerationListener.onAccelerationChanged(mAccelerationData);
			}

			@Override
			public void onAccuracyChanged(Sensor pSensor, int pAccuracy) {
				pAccelerationListener.onAccelerationAccuracyChanged(mAccelerationData);
			}
		};
		return sensorManager.registerListener(mAccelerationSensorListener, accelerometer,
				SensorManager.SENSOR_DELAY_GAME);
	}

	public void disableAccelerationSensor() {
		if (mAccelerationSensorListener != null) {
			SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
			sensorManager.unregisterListener(mAccelerationSensorListener);
			mAccelerationSensorListener = null;
		}
	}
}
