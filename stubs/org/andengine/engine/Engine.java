/* Stand-in for AndEngine's Engine: while started it ticks on the main Looper, 60 times a second of its clock. */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

public class Engine {

	private static final float SECONDS_PER_TICK = 1 / 60f;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			onTick();
		}
	};
	private final List<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final SoundManager mSoundManager = new SoundManager();
	private Scene mScene;
	private boolean mRunning;
	private long mStartTime;
	private long mTickCount;

	public Engine(EngineOptions pEngineOptions) {
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mStartTime = SystemClock.uptimeMillis();
			mTickCount = 0;
			postNextTick();
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	public boolean isRunning() {
		return mRunning;
	}

	/* Tick n is due n/60 s after start, so the ticks keep pace with the clock at a fixed step. */
	private void postNextTick() {
		mTickCount++;
		mHandler.postAtTime(mTick, mStartTime + mTickCount * 1000 / 60);
	}

	/* The next tick is posted first, so a stop() during this one cancels it. */
	private void onTick() {
		postNextTick();
		Runnable[] runnables = mUpdateThreadRunnables.toArray(new Runnable[0]);
		mUpdateThreadRunnables.clear();
		for (Runnable runnable : runnables) {
			runnable.run();
		}
		for (IUpdateHandler updateHandler : mUpdateHandlers.toArray(new IUpdateHandler[0])) {
			// Always 1/60 s in this stub, whereas AndEngine's Engine passes the time actually
			// elapsed since the last update.
			updateHandler.onUpdate(SECONDS_PER_TICK);
		}
		if (mScene != null) {
			mScene.onUpdate(SECONDS_PER_TICK);
		}
	}

	/* Runs at the next tick; while the engine is stopped it waits. */
	public void runOnUpdateThread(Runnable pRunnable) {
		mUpdateThreadRunnables.add(pRunnable);
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	/* Nothing is drawn, so there are no draw handlers. */
	public void clearDrawHandlers() {
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}
}
