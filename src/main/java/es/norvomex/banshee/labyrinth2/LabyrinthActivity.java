/*
 * Runs a tilt-controlled ball labyrinth on AndEngine with Box2D physics, where accelerometer
 * readings become the physics world's gravity and the ball rolls between invisible wall line
 * bodies toward holes. One activity hosts two layouts on the same scene. One is the story map,
 * whose numbered holes choose a stage (startStoryMode, createStaticBodies, createNumberedHole).
 * The other is a single stage or a chain of stars-game stages, built by loadStage from the
 * LevelData list that loadStageData fills. The builders share the scene, physicsWorld,
 * sceneSprites and the hole, star, spring and wall lists, which clearScene empties before another
 * layout is built. Timers, dialogs and scene switches are posted as helper runnables to the UI or
 * update thread, and every layout uses cells 60 pixels wide and 54 high on a 960 by 540 camera.
 */
package es.norvomex.banshee.labyrinth2;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.util.debug.Debug;

import es.norvomex.banshee.labyrinth2.main.GameBaseActivity;
import es.norvomex.banshee.labyrinth2.util.GameUtils;
import es.norvomex.banshee.labyrinth2.util.GamesClientHelper;
import es.norvomex.banshee.labyrinth2.util.StatsTracker;

/**
 * Registered as the acceleration listener in onResumeGame, so sensor changes reach
 * onAccelerationChanged while the game is resumed.
 */
public class LabyrinthActivity extends GameBaseActivity implements com.google.android.gms.a.n,
		IAccelerationListener {

	/**
	 * Holds the normal hole, conveyor and wood background textures; it is not loaded here but by
	 * loadStage on non-dark stages, unloaded on dark ones, and cleared and unloaded by clearScene
	 * on full disposal.
	 */
	private BitmapTextureAtlas mainAtlas;

	/**
	 * Map-only textures (numbered holes, star holes, map background), loaded by startStoryMode and
	 * unloaded by every clearScene call.
	 */
	private BitmapTextureAtlas mapAtlas;
	private BitmapTextureAtlas spriteAtlas;
	/**
	 * Dark-stage hole and background textures, loaded by loadStage only when the stage number is
	 * in DARK_STAGES and unloaded otherwise.
	 */
	private BitmapTextureAtlas backgroundAtlas2;
	/**
	 * Follows the same load and unload rule as backgroundAtlas2; its region is drawn as a large
	 * overlay tied to the ball on dark stages.
	 */
	private BitmapTextureAtlas ballViewAtlas;

	// Ball
	private TextureRegion ballRegion;

	// Normal hole
	private TextureRegion holeRegion;

	// Normal hole
	private TextureRegion hole2Region;

	// Second background
	private TextureRegion background2Region;

	// Specific ball view
	private TextureRegion ballViewRegion;

	// Ghost of the moving hole
	private TextureRegion ghostHoleRegion;

	// Animated spring hole
	private TiledTextureRegion springHoleRegion;

	// Conveyor
	private TiledTextureRegion springRegion;

	// Arrow
	private TiledTextureRegion arrowRegion;

	// Background
	private TextureRegion woodBackgroundRegion;

	// Walls
	private TextureRegion verticalRegion;

	/**
	 * Both wall regions come from spriteAtlas; createWall draws them offset by -7 pixels so the
	 * texture is centred on the invisible collision line.
	 */
	private TextureRegion horizontalRegion;

	// Shadow
	private TextureRegion shadowRegion;

	// Star
	private TextureRegion starRegion;

	/**
	 * Map hole sprites
	 */
	private TiledTextureRegion stageHoleRegion;
	/**
	 * Star hole regions 1 to 3 match the star level GameUtils.getStars returns for a stage's best
	 * time.
	 */
	private TiledTextureRegion starHole1Region;
	private TiledTextureRegion starHole2Region;

	private TiledTextureRegion starHole3Region;

	/**
	 * Map background, used only by startStoryMode.
	 */
	private TextureRegion woodMapRegion;

	// Fonts
	VertexBufferObjectManager vertexBufferManager;
	/**
	 * Large font drives READY, GO and game-over texts, medium the countdown, small the stage, star
	 * and difficulty labels.
	 */
	Font largeFont;
	private Font smallFont;
	private Font mediumFont;

	/**
	 * Any of these stays null if loading throws, because the IOException in onCreateResources is
	 * only logged.
	 */
	Sound holeSound;
	Sound completeSound;
	Sound goSound;
	Sound mainSound;
	Sound starSound;
	/**
	 * Constant for gravity
	 */
	private static final float GRAVITY = 9.80665f;

	/**
	 * Physics world
	 */
	private PhysicsWorld physicsWorld;

	/**
	 * Latest accelerometer axes, copied straight into the physics gravity vector on every sensor
	 * change.
	 */
	float accelX;
	float accelY;

	/**
	 * Reused across layouts: onCreateScene, loadStage and startStoryMode create it only when null,
	 * and clearScene empties it rather than replacing it.
	 */
	Scene scene;
	private Background background;

	/**
	 * Created by helper runnables, so they may be null before a stage starts; pause, back, game
	 * over and menu paths cancel whichever exists.
	 */
	CountDownTimer stageTimer;
	CountDownTimer wallsTimer;

	// Text views
	Text timerText;

	// Ball
	Sprite ballSprite;
	Body ballBody;

	// Game over
	int gameOverCount = 0;
	/**
	 * Set on the first game over of a try, for code outside this class to read.
	 */
	String gameOverText;
	Text starsText;
	/**
	 * Built once in onCreateScene and reset before each reuse in onGameOver.
	 */
	SequenceEntityModifier gameOverModifier;

	/**
	 * Wall cell arrays of the current stage, kept after loadStage has drawn them; each row holds
	 * an x and a y cell.
	 */
	int[][] verticalWallCells;
	int[][] horizontalWallCells;

	/**
	 * Reset to true by resetStage and clearScene.
	 */
	boolean ballReady = true;
	/**
	 * Arrow pointing at the finish hole on a stage or at the next unplayed hole on the map; each
	 * builder attaches it only while it has no parent.
	 */
	AnimatedSprite arrowSprite = null;

	/**
	 * Dialogs
	 */
	Dialog pauseDialog;
	Dialog backDialog;
	Dialog failDialog;
	Dialog successDialog;
	Dialog rateDialog;
	Dialog starsSuccessDialog;
	private Dialog loadingDialog;
	Dialog repeatDialog;
	Dialog touchWarnDialog;

	/**
	 * Invisible hit rectangles of holes that end a try; on the map each rectangle carries its
	 * stage number as user data.
	 */
	List<Rectangle> trapRectangles = new ArrayList<Rectangle>();
	List<Rectangle> springRectangles = new ArrayList<Rectangle>();

	/**
	 * Index 0 holds Stage 1, so stageIndex reads it directly.
	 */
	List<LevelData> stageDataList = new ArrayList<LevelData>();

	/**
	 * Zero-based index of the stage on screen; loadStage increments it before use, so callers
	 * store one below the wanted index, and -1 loads Stage 1.
	 */
	int stageIndex = -1;
	int adCount = 0;
	int rateAsksLeft = 1;

	/**
	 * Only walls created with addToGame true land here, in the same order as their sprites in
	 * lineSpriteList.
	 */
	List<Line> lineList = new ArrayList<Line>();
	List<Sprite> lineSpriteList = new ArrayList<Sprite>();

	/**
	 * Set by loadStage from SPECIAL_STAGES; only special stages get the extra timer from
	 * TimerCreateRunnable.
	 */
	private boolean isSpecialStage = false;

	/**
	 * Created on first request by getDeferredRunnable and reused afterwards.
	 */
	private Runnable deferredRunnable = null;

	/**
	 * Read from the "stars_game" intent extra; switches onCreateScene, loadStage, resetStage and
	 * saveStars to the stars rules.
	 */
	boolean starsGame = false;
	/**
	 * Countdown text kept between stars stages so resetStage can resume from it with 30 extra
	 * seconds.
	 */
	String savedTimeText = "";
	List<Rectangle> starRectangles = new ArrayList<Rectangle>();

	/**
	 * Running total for the stars game, shown by starsText and reset to 0 by saveStars.
	 */
	int starsCollected = 0;
	/**
	 * Number of the first unplayed map hole, or 0 once every hole has a best time; it picks the
	 * arrow target and the ball start in placeBall.
	 */
	int nextStage = 0;

	/**
	 * Counts map holes that already show stars; startStoryMode shows the touch warning only when
	 * it is above 0.
	 */
	private int starHoleCount = 0;
	/**
	 * True while the map or nothing is shown; it decides whether back exits and which music
	 * restoreSettings plays.
	 */
	private boolean onMenu = true;
	private IUpdateHandler mapUpdater = null;
	private IUpdateHandler stageUpdater = null;
	/**
	 * Every sprite built for the current layout, so clearScene can detach them all.
	 */
	private List<IEntity> sceneSprites = new ArrayList<IEntity>();
	/**
	 * Set by exitActivity so onPauseGame skips its music update; onCreateScene clears it again.
	 */
	boolean exiting = false;

	private StatsTracker statsTracker;
	AdView adView = null;
	com.google.android.gms.ads.f interstitialAd;

	/**
	 * Asks the base activity for both the games client and the app state client.
	 */
	public LabyrinthActivity() {
		super(GamesClientHelper.CLIENT_GAMES | GamesClientHelper.CLIENT_APPSTATE);
	}

	/**
	 * The loading dialog is shown here, before any resource is built, and onCreateScene dismisses
	 * it once the first layout exists.
	 */
	@Override
	public EngineOptions onCreateEngineOptions() {

		loadingDialog = GameUtils.createDialog(this, R.layout.loading_dialog, false);
		ImageView imageTexture = (ImageView) loadingDialog.findViewById(R.id.imageView1);
		imageTexture.setBackgroundResource(R.drawable.loading);
		AnimationDrawable frameAnimation = (AnimationDrawable) imageTexture.getBackground();
		// Start the animation
		frameAnimation.start();
		loadingDialog.show();

		// A fixed 960 by 540 camera with a ratio policy keeps the aspect on any screen; every
		// pixel coordinate in this class assumes that size.
		Camera camera = new Camera(0, 0, 960, 540);
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new RatioResolutionPolicy(960, 540), camera);
		engineOptions.getAudioOptions().setNeedsSound(true);

		// Window features have to be requested before the engine sets the content view, which
		// happens after this method returns.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Stage data and dialogs have to exist before onCreateScene, which may call loadStage and
		// index stageDataList straight away.
		loadStageData();
		createDialogs();
		// Without Google Play services interstitialAd stays null.
		if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext()) == ConnectionResult.SUCCESS) {
			interstitialAd = new com.google.android.gms.ads.f(this);
			interstitialAd.a(getResources().getString(R.string.MY_AD_UNIT_ID));
		}

		return engineOptions;

	}

	/**
	 * Builds every texture, font and sound up front; only spriteAtlas and the fonts are loaded
	 * here, while the other atlases are loaded per layout.
	 */
	@Override
	public void onCreateResources() {

		/* Textures. */
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		vertexBufferManager = getVertexBufferObjectManager();
		// Our main texture atlas size
		mainAtlas = new BitmapTextureAtlas(getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Custom atlas
		mainAtlas.addEmptyTextureAtlasSource(0, 0, 1024, 1024);
		// Each region has its own y offset inside the atlas so the images do not overlap.
		holeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainAtlas, this,
				"hole.png", 0, 0);

		// Tiled 5 by 4, with one row per conveyor direction; createConveyor animates frames 0-4,
		// 5-9, 10-14 or 15-19 for directions 0 to 3.
		springRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mainAtlas, this,
				"spring.png", 0, 43, 5, 4);
		// Background
		woodBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainAtlas,
				this, "background_wood.png", 0, 220);

		// 512x512
		spriteAtlas = new BitmapTextureAtlas(getTextureManager(), 512, 512,
				TextureOptions.BILINEAR);
		spriteAtlas.addEmptyTextureAtlasSource(0, 0, 512, 512);

		horizontalRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(spriteAtlas, this,
				"horizontal.png", 0, 0);
		verticalRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(spriteAtlas, this,
				"vertical.png", 0, 22);
		shadowRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(spriteAtlas, this,
				"shadow.png", 0, 91);
		ballRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(spriteAtlas, this,
				"ball.png", 0, 169);
		starRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(spriteAtlas, this,
				"star.png", 0, 136);

		ghostHoleRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(spriteAtlas, this,
				"ghosthole.png", 0, 212);

		// Four frames for the animated finish hole; arrowRegion below has two frames.
		springHoleRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(spriteAtlas,
				this, "springhole.png", 0, 255, 4, 1);
		// Animated arrow
		arrowRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(spriteAtlas, this,
				"arrow.png", 0, 298, 2, 1);

		// Ball, shadow, walls, star, ghost hole and arrow are used in both layouts, so this atlas
		// is loaded once and never unloaded here.
		spriteAtlas.load();

		backgroundAtlas2 = new BitmapTextureAtlas(getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR);

		hole2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundAtlas2, this,
				"hole2.png", 0, 0);
		background2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundAtlas2,
				this, "background_wood2.png", 0, 43);

		ballViewAtlas = new BitmapTextureAtlas(getTextureManager(), 512, 512,
				TextureOptions.BILINEAR);
		ballViewRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ballViewAtlas, this,
				"ball_view.png", 0, 0);

		// Map hole images

		mapAtlas = new BitmapTextureAtlas(getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		stageHoleRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mapAtlas,
				this, "stagehole.png", 0, 43, 4, 1);

		starHole1Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mapAtlas,
				this, "starhole1.png", 0, 102, 2, 1);

		starHole2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mapAtlas,
				this, "starhole2.png", 0, 203, 2, 1);

		starHole3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mapAtlas,
				this, "starhole3.png", 0, 304, 2, 1);

		woodMapRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mapAtlas, this,
				"woodmap.png", 0, 405);
		// FONTS
		FontFactory.setAssetBasePath("font/");
		// The same font file is built three times at 80, 60 and 13 pixels, all in the same brown.
		final BitmapTextureAtlas largeFontAtlas = new BitmapTextureAtlas(getTextureManager(), 480,
				480, TextureOptions.BILINEAR);
		largeFont = FontFactory.createFromAsset(getFontManager(), largeFontAtlas, getAssets(),
				"Plok.ttf", 80, true, Color.rgb(0x77, 0x41, 0x07));
		largeFont.load();

		final BitmapTextureAtlas mediumFontAtlas = new BitmapTextureAtlas(getTextureManager(), 720,
				480, TextureOptions.BILINEAR);
		mediumFont = FontFactory.createFromAsset(getFontManager(), mediumFontAtlas, getAssets(),
				"Plok.ttf", 60, true, Color.rgb(0x77, 0x41, 0x07));
		mediumFont.load();

		final BitmapTextureAtlas smallFontAtlas = new BitmapTextureAtlas(getTextureManager(), 720,
				480, TextureOptions.BILINEAR);
		smallFont = FontFactory.createFromAsset(getFontManager(), smallFontAtlas, getAssets(),
				"Plok.ttf", 13, true, Color.rgb(0x77, 0x41, 0x07));
		smallFont.load();

		/* SOUNDS */
		SoundFactory.setAssetBasePath("mfx/");
		// A missing or unreadable sound is only logged, and the sound fields after it stay
		// unassigned.
		try {
			holeSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "hole.ogg");
			completeSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this,
					"complete.ogg");
			goSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "go.ogg");
			mainSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "main.ogg");
			starSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "star.ogg");

		} catch (IOException e) {
			Debug.e(e);
		}
		// Stats are created fresh here, and onStop loads them before sending them.
		statsTracker = new StatsTracker();
		if (isSignedIn()) {
			getAppStateClient().a(this, 0);
		}
	}

	/**
	 * Picks the first layout from the intent extras: the stars game starts at Stage 1, and a stage
	 * number above 0 opens that stage directly. For stage 5, stageIndex becomes 3, loadStage
	 * raises it to 4 and reads Stage 5 from stageDataList. Any other value opens the story map.
	 */
	@Override
	public Scene onCreateScene() {

		Bundle bundle = getIntent().getExtras();
		int stage = 0;
		if (bundle != null) {
			starsGame = bundle.getBoolean("stars_game");
			stage = bundle.getInt("stage");

		}
		// Sequence for the game-over text: it scales from 0.5 to 0.9 over 1 s, fades out over 1 s
		// and waits 0.5 s, and then the listener runs.
		StageEndModifierListener gameOverListener = new StageEndModifierListener(this);
		gameOverModifier = new SequenceEntityModifier(gameOverListener, new ScaleModifier(1f, 0.5f,
				0.9f), new AlphaModifier(1f, 1, 0), new DelayModifier(0.5f));

		if (scene == null)
			scene = new Scene();

		if (starsGame) { // Stars modes handled differently from play modes
			stageIndex = -1;
			loadStage();
		} else if (stage > 0) { // Stage chosen on StagesActivity's map
			stageIndex = stage - 2;
			loadStage();
		} else {
			startStoryMode();
		}
		// Dismissed only after the first layout has been built.
		loadingDialog.dismiss();
		// Coming back from exit
		exiting = false;
		return scene;
	}

	@Override
	public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData) {
	}

	/**
	 * Feeds the raw X and Y acceleration straight into Box2D gravity, so tilting the device rolls
	 * any dynamic body, with the ball first among them.
	 */
	@Override
	public void onAccelerationChanged(final AccelerationData pAccelerationData) {

		this.accelX = pAccelerationData.getX();
		this.accelY = pAccelerationData.getY();

		// The pooled vector goes back to the pool right after use, which avoids an allocation on
		// every sensor event.
		final Vector2 gravity = Vector2Pool.obtain(this.accelX, this.accelY);
		this.physicsWorld.setGravity(gravity);
		Vector2Pool.recycle(gravity);

	}

	/**
	 * The locale, music and countdown are restored before the sensor starts feeding gravity again.
	 */
	@Override
	public void onResumeGame() {
		super.onResumeGame();
		restoreSettings();
		// Enables back the sensor
		enableAccelerationSensor(this);

	}

	/**
	 * Cancels the timers and updates the music state
	 */
	@Override
	public void onPauseGame() {
		// Timers are cancelled, not paused; restoreSettings later restarts the countdown from the
		// text still on screen.
		super.onPauseGame();
		if (stageTimer != null) {
			stageTimer.cancel();
		}
		if (wallsTimer != null) {
			wallsTimer.cancel();
		}
		// While exiting, the music state is left alone because the activity is finishing.
		if (!exiting) {
			GameUtils.updateMusic(this, R.raw.game, true);
		}
		disableAccelerationSensor();

	}

	/**
	 * Applies the saved language on every resume. On a stage it also restarts the countdown via
	 * updateTimer(null, 0), which parses the remaining seconds from timerText.
	 */
	final void restoreSettings() {
		GameUtils.setLocale(getBaseContext(), GameUtils.getStringPreference(this, "language"));
		if (onMenu) {
			GameUtils.updateMusic(this, R.raw.labyrinth_main, false);
		} else {
			GameUtils.updateMusic(this, R.raw.game, false);
			updateTimer(null, 0);
		}
	}

	/* Timers */
	final void pauseGame() {
		if (stageTimer != null) {
			stageTimer.cancel();
		}

		if (wallsTimer != null) {
			wallsTimer.cancel();
		}
		GameUtils.updateMusic(this, R.raw.game, true);

		// Stopping the engine freezes physics and modifiers while the pause dialog is up.
		mEngine.stop();
		runOnUiThread(new ShowPauseDialogRunnable(this));
	}

	/**
	 * Recovers the remaining time from the visible countdown text and restarts both timers. For a
	 * text such as "Time 12,5s", the part between the first space and the last "s" gives "12,5",
	 * the comma becomes a dot, and 12.5 plus extraTimeSec 30 gives 42500 ms. A text with no "s",
	 * such as the empty text after game over, restarts nothing.
	 */
	private void updateTimer(DelayModifier delayModifier, float extraTimeSec) {
		String leftTimeString = timerText.getText().toString();
		if (leftTimeString.lastIndexOf("s") > -1) {
			leftTimeString = leftTimeString.substring(leftTimeString.indexOf(" ") + 1,
					leftTimeString.lastIndexOf("s"));
			leftTimeString = leftTimeString.replace(",", ".");
			// Used when the text between the space and the "s" is not a number.
			float leftTimeSec = 10;
			try {
				leftTimeSec = Float.parseFloat(leftTimeString);
			} catch (NumberFormatException e) {
				// Default
			}
			startTimer(delayModifier, Math.round((leftTimeSec + extraTimeSec) * 1000));
			if (wallsTimer != null) {
				wallsTimer.start();
			}
		}
	}

	/**
	 * READY grows from half to full size over 1 s and then fades over 1 s; the finish listener
	 * runs once both are done.
	 */
	private void showReadyText() {
		// Entity modifier
		ModifierFinishListener gameStartListener = new ModifierFinishListener(this);
		final Text readyText = new Text(240, 216, largeFont, getString(R.string.ready),
				this.getVertexBufferObjectManager());
		readyText.setScale(0.5f);
		readyText.registerEntityModifier(new SequenceEntityModifier(gameStartListener,
				new ScaleModifier(1f, 0.5f, 1f), new AlphaModifier(1f, 1f, 0)));

		scene.attachChild(readyText);
	}

	/**
	 * GO starts invisible: it fades in over 0.1 s, grows over 1 s and fades out over 1 s before
	 * its listener runs.
	 */
	final void showGoText() {
		// Entity modifier

		final ModifierTimerListener goListener = new ModifierTimerListener(this);
		// First scale to 0.5 and fade in to emphatize on GO
		final Text goText = new Text(360, 216, largeFont, getString(R.string.go),
				this.getVertexBufferObjectManager());
		goText.setScale(0.5f);
		goText.setAlpha(0f);
		// Hide it at the end
		goText.registerEntityModifier(new SequenceEntityModifier(goListener, new AlphaModifier(
				0.1f, 0, 1), new ScaleModifier(1f, 0.5f, 1f), new AlphaModifier(1f, 1f, 0)));
		scene.attachChild(goText);

	}

	// Create ball
	private void createBall(float x, float y, int idx) {
		// Converts a cell to the sprite's top-left pixel, so cell (0, 9) gives (5.125, 496.25).
		// The ball is built only when ballSprite is null, which holds only before the first layout
		// and after clearScene, so later calls add nothing.
		float xPos = 5.125f + 60 * x;
		float yPos = 10.25f + 54 * y;
		DelayModifier delay = new DelayModifier(0);
		if (ballSprite == null) {
			ballSprite = new Sprite(xPos, yPos, ballRegion, this.getVertexBufferObjectManager());
			sceneSprites.add(ballSprite);

			// The body starts static, so gravity does not move the ball until its type is changed
			// elsewhere; moveBall with reset sets it static again.
			ballBody = PhysicsFactory.createCircleBody(physicsWorld, ballSprite,
					BodyType.StaticBody, GameUtils.FIXTURE_DEF);
			// Starts invisible and fades in
			ballSprite.setAlpha(0);

			// The ball fades in over one second after a zero delay.
			ballSprite.registerEntityModifier(new SequenceEntityModifier(delay,
					new AlphaModifier(1f, 0f, 4f)));
			// The connector copies the body's position and rotation onto the sprite each physics
			// step.
			physicsWorld.registerPhysicsConnector(new PhysicsConnector(ballSprite, ballBody, true,
					true));
			// The shadow and the dark-stage overlay are given the ball sprite, which they appear
			// to follow.
			ShadowSprite shadowSprite = new ShadowSprite(xPos, yPos, 2, 2, shadowRegion,
					this.getVertexBufferObjectManager(), ballSprite);
			sceneSprites.add(shadowSprite);
			scene.attachChild(shadowSprite);
			scene.attachChild(ballSprite);

			// On dark stages a light overlay four times its size is added around the ball, drawn
			// from ballViewAtlas that loadStage has just loaded.
			if (StageData.DARK_STAGES.contains(stageIndex + 1)) {
				ShadowSprite specialSprite = new ShadowSprite(xPos, yPos, -225, -225, ballViewRegion,
						this.getVertexBufferObjectManager(), ballSprite);
				sceneSprites.add(specialSprite);
				specialSprite.setScale(4);
				scene.attachChild(specialSprite);
			}

		}
	}

	// Create star
	private void createStarSprite(float x, float y, boolean map) {
		// Stars sit 13.67 pixels right of the cell's left edge and 10.25 below its top; cell (2,
		// 1) gives about (133.67, 64.25).
		float xPos = 13.66666667f + 60 * x;
		float yPos = 10.25f + 54 * y;

		Sprite starSprite = null;
		// Map stars are decoration only: they are nudged by (-2, -4) and get no hit rectangle.
		// Stage stars carry a hidden 2 by 2 rectangle in starRectangles.
		if (map) {
			starSprite = new Sprite(xPos - 2, yPos - 4, starRegion, this.getVertexBufferObjectManager());

		} else {
			starSprite = new Sprite(xPos, yPos, starRegion, this.getVertexBufferObjectManager());
			Rectangle starRect = new Rectangle(15, 15, 2, 2, getVertexBufferObjectManager());
			starRect.setVisible(false);
			starSprite.attachChild(starRect);
			starRectangles.add(starRect);
		}
		sceneSprites.add(starSprite);
		// Spins a full turn every 6 seconds for as long as the sprite lives.
		starSprite.registerEntityModifier(new LoopEntityModifier(new RotationModifier(6f, 0, 360)));
		scene.attachChild(starSprite);

	}

	/**
	 * Resets the ball and restarts the timer
	 */
	final void resetStage() {
		// Runs after a failed try: the ball fades in again and the game-over guard goes back to 0
		// so the next hole counts.
		DelayModifier delayModifier = new DelayModifier(0);
		ballReady = true;
		gameOverCount = 0;

		ballSprite.registerEntityModifier(new SequenceEntityModifier(delayModifier, new AlphaModifier(1f,
				0f, 4f)));

		// Story stages restart with 120 s. The first stars stage gets 80 s, and later stars stages
		// resume from savedTimeText plus 30 s.
		if (starsGame) {
			if (stageIndex == 0) {
				startTimer(delayModifier, 80000);
			} else {
				timerText.setText(savedTimeText);
				updateTimer(delayModifier, 30);
			}
		} else {
			startTimer(delayModifier, 120000);
		}
		// Cancelled after the countdown is restarted.
		if (wallsTimer != null) {
			wallsTimer.cancel();
		}

	}

	private Rectangle createTrapHole(float xCell, float yCell, boolean addToGame, int idx) {
		// Hole centre in pixels, where cell (1, 1) gives (80.5, 74.5). The sprite is drawn 13
		// pixels up and left of it, and the hidden 9 by 9 hit rectangle sits at +4, +3.
		float xPos = 20.5f + 60 * xCell;
		float yPos = 20.5f + 54 * yCell;

		Rectangle rectangle = new Rectangle(xPos + 4, yPos + 3, 9, 9, getVertexBufferObjectManager());
		rectangle.setVisible(false);
		Sprite trapSprite;
		// With addToGame false this builds the finish hole: an animated hole plus an arrow 40
		// pixels to its left that plays five loops before its listener runs.
		if (!addToGame) {
			// Create animated sprite

			trapSprite = new AnimatedSprite(xPos - 13, yPos - 13, springHoleRegion,
					getVertexBufferObjectManager());
			((AnimatedSprite) trapSprite).animate(200);
			// Arrow precedes hole
			arrowSprite = new AnimatedSprite(xPos - 13 - 40, yPos - 13, arrowRegion,
					this.getVertexBufferObjectManager());
			arrowSprite.animate(200, 5, new AnimationHideListener(this));

		} else {
			// Different source for hole
			if (StageData.DARK_STAGES.contains(stageIndex + 1)) {
				trapSprite = new Sprite(xPos - 13, yPos - 13, hole2Region,
						this.getVertexBufferObjectManager());
			} else {
				trapSprite = new Sprite(xPos - 13, yPos - 13, holeRegion,
						this.getVertexBufferObjectManager());
			}
		}

		sceneSprites.add(trapSprite);

		// Only ordinary holes go into trapRectangles; the finish rectangle is returned so
		// loadStage can pass it to the stage update handler.
		if (addToGame) {
			trapRectangles.add(rectangle);
		}
		scene.attachChild(trapSprite);
		scene.attachChild(rectangle);
		// The arrow is attached on the first call only; later holes reuse the same field but see
		// it already has a parent.
		if (arrowSprite != null && arrowSprite.getParent() == null) {
			scene.attachChild(arrowSprite);
		}
		return rectangle;
	}

	/**
	 * Builds one wall on the left or top edge of a cell: a hidden Line used for the Box2D body and
	 * a visible sprite. Walls with addToGame true are kept in lineList and lineSpriteList and
	 * tagged so destroyLineBodies can remove their bodies.
	 */
	Line createWall(float xCell, float yCell, boolean vertical, boolean addToGame) {
		// We consider the left or top wall, depending on direction of the
		// vertical wall
		// The actual size of the cell
		float xPos = 60 * xCell;
		float yPos = 54 * yCell;
		Line wall = null;
		Sprite wallSprite;
		// The line is one pixel longer than the cell (55 high or 61 wide), so walls on
		// neighbouring cells touch and leave no gap for the ball.
		if (vertical) {
			// Wall coordinates are expressed in pixels
			wall = new Line(xPos, yPos, xPos, yPos + 54 + 1, 4, this.getVertexBufferObjectManager());
			wallSprite = new Sprite(xPos - 7, yPos - 7, verticalRegion,
					this.getVertexBufferObjectManager());
			sceneSprites.add(wallSprite);
			scene.attachChild(wallSprite);
			if (addToGame) {
				lineList.add(wall);
				lineSpriteList.add(wallSprite);
			}

		} else {
			wall = new Line(xPos, yPos, xPos + 60 + 1, yPos, 4, this.getVertexBufferObjectManager());
			wallSprite = new Sprite(xPos - 7, yPos - 9, horizontalRegion,
					this.getVertexBufferObjectManager());
			sceneSprites.add(wallSprite);
			scene.attachChild(wallSprite);
			if (addToGame) {
				lineList.add(wall);
				lineSpriteList.add(wallSprite);
			}

		}

		// Body conversion is expressed in meters
		final Body wallBody = PhysicsFactory.createLineBody(physicsWorld, wall, GameUtils.FIXTURE_DEF);
		if (addToGame) {
			wallBody.setUserData("line");
		}
		// The line itself stays hidden; only the wall sprite is drawn.
		wall.setVisible(false);
		scene.attachChild(wall);

		return wall;
	}

	/**
	 * Starts timer for game
	 * 
	 * @param delayModifier modifier handed to the timer
	 * @param interval timer length in milliseconds
	 */
	private void startTimer(DelayModifier delayModifier, int interval) {
		// CountDownTimer needs a thread with a Looper, so its start is posted to the UI thread.
		runOnUiThread(new TimerStarter(this, interval, delayModifier));
	}

	/**
	 * Shows core game over dialog box
	 */
	final void showFailure() {
		runOnUiThread(new GameOverRunnable(this));
	}

	/**
	 * Moves the ball body to a cell; with reset it also becomes static. The body position is the
	 * sprite centre in meters at 32 pixels per meter, so cell (0, 9) with a 32 by 32 ball gives
	 * (21.125, 512.25) pixels, which is about (0.66, 16.0) meters.
	 */
	void moveBall(float xCell, float yCell, boolean reset) {
		if (reset) {
			ballBody.setType(BodyType.StaticBody);
		}
		// Adjust pixels center of ball
		float yPos = 10.25f + 54 * yCell;
		float adjustedX = (5.125f + 60 * xCell + ((ballSprite.getWidth()) / 2));
		float adjustedY = (yPos + ((ballSprite.getHeight()) / 2));
		// Adjust for meters
		Vector2 startPos = Vector2Pool.obtain(adjustedX / 32, adjustedY / 32);
		// Teleports the body and keeps its angle; the connector then moves the sprite.
		ballBody.setTransform(startPos, ballBody.getAngle());
		Vector2Pool.recycle(startPos);

	}

	/**
	 * Builds a hole that travels back and forth along checkpoint cells, together with a ghost twin
	 * on the same path.
	 */
	private void createMovingPath(int[][] checkpoints) {
		float xPos = 20.5f + 60 * checkpoints[0][0];
		float yPos = 20.5f + 54 * checkpoints[0][1];

		Sprite trapSprite;
		Sprite ghostSprite;

		if (StageData.DARK_STAGES.contains(stageIndex + 1)) {
			trapSprite = new Sprite(xPos - 13, yPos - 13, hole2Region,
					this.getVertexBufferObjectManager());
		} else {
			trapSprite = new Sprite(xPos - 13, yPos - 13, holeRegion,
					this.getVertexBufferObjectManager());
		}
		ghostSprite = new Sprite(xPos - 13, yPos - 13, ghostHoleRegion,
				this.getVertexBufferObjectManager());

		sceneSprites.add(trapSprite);
		sceneSprites.add(ghostSprite);

		// Hit rectangle placed in the hole sprite's own coordinates, so it moves with the hole
		// along the path.
		Rectangle rectangle = new Rectangle(trapSprite.getScaleCenterX() - 2,
				trapSprite.getScaleCenterY() - 2, 9, 9, getVertexBufferObjectManager());
		rectangle.setVisible(false);
		trapSprite.attachChild(rectangle);

		// The path visits the checkpoints forward and then back without repeating the last one:
		// for A, B, C it is A, B, C, B, A, which is 2n - 1 points.
		final PathModifier.Path path = new PathModifier.Path(checkpoints.length * 2 - 1);
		for (int i = 0; i < checkpoints.length; i++)
			path.to(20.5f + 60 * checkpoints[i][0] - 13, 20.5f + 54 * checkpoints[i][1] - 13);
		for (int i = checkpoints.length - 2; i >= 0; i--)
			path.to(20.5f + 60 * checkpoints[i][0] - 13, 20.5f + 54 * checkpoints[i][1] - 13);

		// modifiers That modifies the hole and ghost hole
		trapSprite.registerEntityModifier(new LoopEntityModifier(new PathModifier(15,
				path, null, new BlinkPathListener(this))));
		// Hole and ghost share the path and the 15 s loop so they stay together; they differ only
		// in the blink listener each path calls.
		ghostSprite.registerEntityModifier(new LoopEntityModifier(new PathModifier(15,
				path, null, new InverseBlinkPathListener(this))));

		// The moving hole's rectangle joins the ordinary holes, so it ends a try like any other.
		trapRectangles.add(rectangle);
		scene.attachChild(ghostSprite);
		scene.attachChild(trapSprite);

	}

	/**
	 * Creates a conveyor on a cell
	 */
	private void createConveyor(float xCell, float yCell, int direction) {
		// Places an animated conveyor on a cell; direction 0 to 3 picks the sprite offset, the 200
		// ms frame range and the place of a hidden sensing rectangle inside the sprite.
		float xPos = 60 * xCell;
		float yPos = 54 * yCell;
		AnimatedSprite springSprite = null;
		Rectangle rectangle = null;
		switch (direction) {
		case 0:
			springSprite = new AnimatedSprite(xPos, yPos + 20.5f - 13, springRegion,
					getVertexBufferObjectManager());
			springSprite.animate(new long[] { 200, 200, 200, 200, 200 }, 0, 4, true);
			// Narrow rectangle near the sprite's left side for direction 0; the other cases put it
			// at the top, right or bottom.
			rectangle = new Rectangle(6, 14, 6, 15, getVertexBufferObjectManager());
			break;
		case 1:
			springSprite = new AnimatedSprite(xPos + 20.5f - 13, yPos, springRegion,
					getVertexBufferObjectManager());
			springSprite.animate(new long[] { 200, 200, 200, 200, 200 }, 5, 9, true);
			rectangle = new Rectangle(14, 6, 15, 6, getVertexBufferObjectManager());
			break;
		case 2:
			springSprite = new AnimatedSprite(xPos + 18, yPos + 20.5f - 13, springRegion,
					getVertexBufferObjectManager());
			springSprite.animate(new long[] { 200, 200, 200, 200, 200 }, 10, 14, true);
			rectangle = new Rectangle(32, 15, 6, 15, getVertexBufferObjectManager());
			break;
		case 3:
			springSprite = new AnimatedSprite(xPos + 20.5f - 13, yPos + 11, springRegion,
					getVertexBufferObjectManager());
			springSprite.animate(new long[] { 200, 200, 200, 200, 200 }, 15, 19, true);
			rectangle = new Rectangle(14, 32, 15, 6, getVertexBufferObjectManager());
		default:
			break;
		}
		// The rectangle lives inside the sprite and is listed in springRectangles for the update
		// handlers to check.
		sceneSprites.add(springSprite);

		springSprite.attachChild(rectangle);
		rectangle.setVisible(false);
		springRectangles.add(rectangle);
		scene.attachChild(springSprite);
	}

	/**
	 * Loads the hardcoded data of every stage
	 */
	private void loadStageData() {

		/* Stage 1 */
		stageDataList.add(new LevelData(1, StageData.STAGE_1_VERTICAL_WALLS,
				StageData.STAGE_1_HORIZONTAL_WALLS, StageData.STAGE_1_TRAPS, null, null,
				StageData.STAGE_1_CONVEYORS, null, StageData.STAGE_1_STARS));
		/* Stage 2 */
		stageDataList.add(new LevelData(2, StageData.STAGE_2_VERTICAL_WALLS,
				StageData.STAGE_2_HORIZONTAL_WALLS, StageData.STAGE_2_TRAPS, null, null,
				StageData.STAGE_2_CONVEYORS, null, StageData.STAGE_2_STARS));
		/* Stage 3 */
		stageDataList.add(new LevelData(3, StageData.STAGE_3_VERTICAL_WALLS,
				StageData.STAGE_3_HORIZONTAL_WALLS, StageData.STAGE_3_TRAPS, null, null,
				StageData.STAGE_3_CONVEYORS, null, StageData.STAGE_3_STARS));
		/* Stage 4 */
		stageDataList.add(new LevelData(4, StageData.STAGE_4_VERTICAL_WALLS,
				StageData.STAGE_4_HORIZONTAL_WALLS, StageData.STAGE_4_TRAPS, null, null,
				StageData.STAGE_4_CONVEYORS, null, StageData.STAGE_4_STARS));

		/* Stage 5 */
		stageDataList.add(new LevelData(5, StageData.STAGE_5_VERTICAL_WALLS,
				StageData.STAGE_5_HORIZONTAL_WALLS, StageData.STAGE_5_TRAPS, null, null,
				StageData.STAGE_5_CONVEYORS, null, StageData.STAGE_5_STARS));
		/* Stage 6 */
		stageDataList.add(new LevelData(6, StageData.STAGE_6_VERTICAL_WALLS,
				StageData.STAGE_6_HORIZONTAL_WALLS, StageData.STAGE_6_TRAPS, null, null,
				StageData.STAGE_6_CONVEYORS, null, StageData.STAGE_6_STARS));
		/* Stage 7 */
		stageDataList.add(new LevelData(7, StageData.STAGE_7_VERTICAL_WALLS,
				StageData.STAGE_7_HORIZONTAL_WALLS, StageData.STAGE_7_TRAPS, null, null,
				StageData.STAGE_7_CONVEYORS, null, StageData.STAGE_7_STARS));
		/* Stage 8 */
		stageDataList.add(new LevelData(8, StageData.STAGE_8_VERTICAL_WALLS,
				StageData.STAGE_8_HORIZONTAL_WALLS, StageData.STAGE_8_TRAPS, null, null,
				StageData.STAGE_8_CONVEYORS, null, StageData.STAGE_8_STARS));
		/* Stage 9 */
		stageDataList.add(new LevelData(9, StageData.STAGE_9_VERTICAL_WALLS,
				StageData.STAGE_9_HORIZONTAL_WALLS, StageData.STAGE_9_TRAPS, null, null,
				StageData.STAGE_9_CONVEYORS, null, StageData.STAGE_9_STARS));
		/* Stage 10 */
		stageDataList.add(new LevelData(10, StageData.STAGE_10_VERTICAL_WALLS,
				StageData.STAGE_10_HORIZONTAL_WALLS, StageData.STAGE_10_TRAPS, null, null,
				StageData.STAGE_10_CONVEYORS, null, StageData.STAGE_10_STARS));
		/* Stage 11 */
		stageDataList.add(new LevelData(11, StageData.STAGE_11_VERTICAL_WALLS,
				StageData.STAGE_11_HORIZONTAL_WALLS, StageData.STAGE_11_TRAPS, null, null,
				StageData.STAGE_11_CONVEYORS, null, StageData.STAGE_11_STARS));
		/* Stage 12 */
		stageDataList.add(new LevelData(12, StageData.STAGE_12_VERTICAL_WALLS,
				StageData.STAGE_12_HORIZONTAL_WALLS, StageData.STAGE_12_TRAPS, null, null,
				StageData.STAGE_12_CONVEYORS, null, StageData.STAGE_12_STARS));
		/* Stage 13 */
		stageDataList.add(new LevelData(13, StageData.STAGE_13_VERTICAL_WALLS,
				StageData.STAGE_13_HORIZONTAL_WALLS, StageData.STAGE_13_TRAPS, null, null,
				null, null, StageData.STAGE_13_STARS));
		/* Stage 14 */
		stageDataList.add(new LevelData(14, StageData.STAGE_14_VERTICAL_WALLS,
				StageData.STAGE_14_HORIZONTAL_WALLS, StageData.STAGE_14_TRAPS, null, null,
				null, null, StageData.STAGE_14_STARS));
		/* Stage 15 */
		stageDataList.add(new LevelData(15, StageData.STAGE_15_VERTICAL_WALLS,
				StageData.STAGE_15_HORIZONTAL_WALLS, StageData.STAGE_15_TRAPS, null, null,
				null, null, StageData.STAGE_15_STARS));
		/* Stage 16 */
		stageDataList.add(new LevelData(16, StageData.STAGE_16_VERTICAL_WALLS,
				StageData.STAGE_16_HORIZONTAL_WALLS, StageData.STAGE_16_TRAPS, null, null,
				null, null, StageData.STAGE_16_STARS));
		/* Stage 17 */
		stageDataList.add(new LevelData(17, StageData.STAGE_17_VERTICAL_WALLS,
				StageData.STAGE_17_HORIZONTAL_WALLS, StageData.STAGE_17_TRAPS, null, null,
				null, null, StageData.STAGE_17_STARS));
		/* Stage 18 */
		stageDataList.add(new LevelData(18, StageData.STAGE_18_VERTICAL_WALLS,
				StageData.STAGE_18_HORIZONTAL_WALLS, StageData.STAGE_18_TRAPS, null, null,
				null, null, StageData.STAGE_18_STARS));
		/* Stage 19 */
		stageDataList.add(new LevelData(19, StageData.STAGE_19_VERTICAL_WALLS,
				StageData.STAGE_19_HORIZONTAL_WALLS, StageData.STAGE_19_TRAPS, null, null,
				StageData.STAGE_19_CONVEYORS, StageData.STAGE_19_GHOST_PATHS,
				StageData.STAGE_19_STARS));
		/* Stage 20 */
		stageDataList.add(new LevelData(20, StageData.STAGE_20_VERTICAL_WALLS,
				StageData.STAGE_20_HORIZONTAL_WALLS, StageData.STAGE_20_TRAPS, null, null,
				StageData.STAGE_20_CONVEYORS, StageData.STAGE_20_GHOST_PATHS,
				StageData.STAGE_20_STARS));
		/* Stage 21 */
		stageDataList.add(new LevelData(21, StageData.STAGE_21_VERTICAL_WALLS,
				StageData.STAGE_21_HORIZONTAL_WALLS, StageData.STAGE_21_TRAPS, null, null,
				null, StageData.STAGE_21_GHOST_PATHS, StageData.STAGE_21_STARS));
		/* Stage 22 */
		stageDataList.add(new LevelData(22, StageData.STAGE_22_VERTICAL_WALLS,
				StageData.STAGE_22_HORIZONTAL_WALLS, StageData.STAGE_22_TRAPS, null, null,
				null, StageData.STAGE_22_GHOST_PATHS, StageData.STAGE_22_STARS));
		/* Stage 23 */
		stageDataList.add(new LevelData(23, StageData.STAGE_23_VERTICAL_WALLS,
				StageData.STAGE_23_HORIZONTAL_WALLS, StageData.STAGE_23_TRAPS, null, null,
				null, StageData.STAGE_23_GHOST_PATHS, StageData.STAGE_23_STARS));
		/* Stage 24 */
		stageDataList.add(new LevelData(24, StageData.STAGE_24_VERTICAL_WALLS,
				StageData.STAGE_24_HORIZONTAL_WALLS, StageData.STAGE_24_TRAPS, null, null,
				null, StageData.STAGE_24_GHOST_PATHS, StageData.STAGE_24_STARS));
	}

	/**
	 * Plays the hole sound on every call, but ends the try only on the first call after a reset.
	 */
	final void onGameOver() {
		if (GameUtils.getBooleanPreference(this, "audio")) {
			holeSound.play();
		}
		// Overlap checks can report the same hole on several frames; gameOverCount stops the later
		// reports from cancelling timers or showing texts again.
		gameOverCount++;
		if (gameOverCount == 1) {
			if (stageTimer != null) {
				stageTimer.cancel();
			}

			if (wallsTimer != null) {
				wallsTimer.cancel();
			}
			timerText.setText("");
			gameOverText = getString(R.string.game_over);
			// With animations on, the failure runs through the shared game-over modifier and its
			// listener; with them off the failure dialog opens at once.
			if (GameUtils.getBooleanPreference(this, "animations")) {
				Text gameOverTextSprite = new Text(120, 216, largeFont,
						getString(R.string.game_over), this.getVertexBufferObjectManager());
				gameOverTextSprite.setScale(0.5f);
				gameOverTextSprite.setColor(org.andengine.util.color.Color.BLUE);
				gameOverModifier.reset();
				gameOverTextSprite.registerEntityModifier(gameOverModifier);
				scene.attachChild(gameOverTextSprite);
			} else {
				showFailure();
			}
			// Sends the ball back to the stage start cell (0, 9) as a static body, so it cannot
			// roll until the next try.
			moveBall(0, 9, true);

		}
	}

	/**
	 * Only acts in the stars game: it submits the total as a leaderboard score when signed in,
	 * stores it locally only when force is set, and then resets the run to Stage 1 with zero
	 * stars.
	 */
	void saveStars(boolean force) {
		if (starsGame) {
			if (isSignedIn()) {
				getGamesClient().submitScore(getString(R.string.stars_game),
						starsCollected);
			}
			if(force) {
				GameUtils.savePreference(this, "stars", starsCollected);
			}

			// Reset game
			stageIndex = -1;
			starsCollected = 0;
		}
	}

	/**
	 * Builds a full stage layout. The order matters: the world exists before any wall or ball
	 * body, the finish hole is created before the stage handler that receives it, and the ball is
	 * created after the holes and walls so it is drawn above them.
	 */
	final void loadStage() {
		onMenu = false;
		runOnUiThread(new HideViewRunnable(this));

		// stageIndex becomes the zero-based index of the stage to build.
		stageIndex++;
		// Load map background
		Sprite bgSprite = null;
		// Dark and normal stages use different atlases, and only the needed set stays loaded.
		if (StageData.DARK_STAGES.contains(stageIndex + 1)) {
			mainAtlas.unload();
			backgroundAtlas2.load();
			ballViewAtlas.load();
			bgSprite = new Sprite(0, 0, background2Region, this.getVertexBufferObjectManager());
		} else {
			backgroundAtlas2.unload();
			ballViewAtlas.unload();
			mainAtlas.load();
			bgSprite = new Sprite(0, 0, woodBackgroundRegion, this.getVertexBufferObjectManager());

		}
		background = new SpriteBackground(bgSprite);
		sceneSprites.add(bgSprite);

		if (StageData.SPECIAL_STAGES.contains(stageIndex + 1)) {
			isSpecialStage = true;
		} else {
			isSpecialStage = false;
		}

		if (scene == null)
			scene = new Scene();
		scene.setBackground(background);

		// Coordinates in pixels
		if (starsGame) {
			starsText = new Text(768, 513, smallFont, getString(R.string.stars) + ": "
					+ starsCollected, vertexBufferManager);
			scene.attachChild(starsText);
		} else {
			Text stageText = new Text(800, 513, smallFont, getString(R.string.stage) + " "
					+ (stageIndex + 1), vertexBufferManager);
			scene.attachChild(stageText);
		}

		// A fresh world per stage, starting with downward gravity until the accelerometer
		// overrides it.
		physicsWorld = new PhysicsWorld(new Vector2(0, GRAVITY), false);

		/* Trap holes */
		Rectangle finishRectangle = createTrapHole(15, 0, false, 0);

		// The countdown text can hold at most 6 characters.
		timerText = new Text(288, 225, mediumFont, "", 6, this.getVertexBufferObjectManager());
		scene.attachChild(timerText);

		// Conveyor
		if (stageDataList.get(stageIndex).getConveyors() != null) {
			// On easy difficulty (0) the extra i++ skips every other conveyor, so only entries 0,
			// 2, 4 and so on are built.
			for (int i = 0; i < stageDataList.get(stageIndex).getConveyors().length; i++) {
				createConveyor(stageDataList.get(stageIndex).getConveyors()[i][0],
						stageDataList.get(stageIndex).getConveyors()[i][1],
						stageDataList.get(stageIndex).getConveyors()[i][2]);
				if (GameUtils.getIntPreference(this, "difficulty") == 0)
					i++;
			}
		}

		for (int i = 0; i < stageDataList.get(stageIndex).getVerticalWalls().length; i++) {
			createWall(stageDataList.get(stageIndex).getVerticalWalls()[i][0],
					stageDataList.get(stageIndex).getVerticalWalls()[i][1], true, true);
		}
		// Kept so other code can check the stage's wall cells after building.
		verticalWallCells = stageDataList.get(stageIndex).getVerticalWalls();

		for (int i = 0; i < stageDataList.get(stageIndex).getHorizontalWalls().length; i++) {
			createWall(stageDataList.get(stageIndex).getHorizontalWalls()[i][0],
					stageDataList.get(stageIndex).getHorizontalWalls()[i][1], false, true);
		}
		horizontalWallCells = stageDataList.get(stageIndex).getHorizontalWalls();
		// Now traps
		for (int i = 0; i < stageDataList.get(stageIndex).getTraps().length; i++) {
			createTrapHole(stageDataList.get(stageIndex).getTraps()[i][0],
					stageDataList.get(stageIndex).getTraps()[i][1], true, 0);
		}

		// Ghost holes
		if (stageDataList.get(stageIndex).getGhostPaths() != null) {
			for (int i = 0; i < stageDataList.get(stageIndex).getGhostPaths().length; i++) {
				createMovingPath(stageDataList.get(stageIndex).getGhostPaths()[i]);
				// Same easy-difficulty rule as the conveyors: on easy only every other ghost path
				// is built.
				if (GameUtils.getIntPreference(this, "difficulty") == 0)
					i++;
			}
		}

		// Borders during the game
		for (int i = 0; i < StageData.BORDER_VERTICAL_WALLS.length; i++) {
			// Border walls are built with addToGame false, so they are untagged and
			// destroyLineBodies leaves them in place.
			createWall(StageData.BORDER_VERTICAL_WALLS[i][0], StageData.BORDER_VERTICAL_WALLS[i][1],
					true, false);
		}
		for (int i = 0; i < StageData.BORDER_HORIZONTAL_WALLS.length; i++) {
			createWall(StageData.BORDER_HORIZONTAL_WALLS[i][0],
					StageData.BORDER_HORIZONTAL_WALLS[i][1], false, false);
		}

		if (starsGame) {
			for (int i = 0; i < stageDataList.get(stageIndex).getStars().length; i++) {
				createStarSprite(stageDataList.get(stageIndex).getStars()[i][0],
						stageDataList.get(stageIndex).getStars()[i][1], false);
			}

		}

		showReadyText();

		createBall(0, 9, 0);

		// Registering the world as an update handler is what steps the simulation each frame.
		scene.registerUpdateHandler(physicsWorld);

		stageUpdater = new LabyrinthUpdateHandler(this, finishRectangle);

		scene.registerUpdateHandler(stageUpdater);
		// Only special stages get the extra timer, created on the UI thread.
		if (isSpecialStage) {
			runOnUiThread(new TimerCreateRunnable(this));
		}

		scene.setOnSceneTouchListener(new SceneTouchListener(this));

	}

	/**
	 * Returns the lazily created reset runnable
	 * 
	 * @return the runnable
	 */
	final Runnable getDeferredRunnable() {
		if (deferredRunnable == null) {
			deferredRunnable = new ResetPathsRunnable(this);
		}
		return deferredRunnable;
	}

	/**
	 * Destroys the bodies of the stage walls
	 */
	final void destroyLineBodies() {
		// Destroys every body tagged "line" by createWall and keeps all others, such as the ball
		// and untagged border walls.
		Iterator<Body> iterator = physicsWorld.getBodies();
		while (iterator.hasNext()) {
			Body body = iterator.next();
			if (body != null && "line".equals(body.getUserData())) {
				physicsWorld.destroyBody(body);
			}
		}
	}

	/**
	 * On the map, back leaves the activity. During a stage it pauses instead, asks for
	 * confirmation and plays the menu sound.
	 */
	@Override
	public void onBackPressed() {
		if (onMenu) {
			exitActivity();
		} else {
			onPauseGame();
			backDialog.show();
			mainSound.play();
		}

	}

	/**
	 * The stars game has no map in this activity, so leaving it exits; story mode rebuilds the map
	 * on the update thread.
	 */
	final void returnToMenu() {
		if (wallsTimer != null) {
			wallsTimer.cancel();
		}
		GameUtils.updateMusic(this, R.raw.labyrinth_main, false);
		if (starsGame) {
			exitActivity();
		} else {

			onMenu = true;
			runOnUpdateThread(new ShowMapRunnable(this));
		}
	}

	/**
	 * The scene is disposed on the update thread so it is not torn down while the engine is still
	 * drawing it, and exiting is set before finish so onPauseGame leaves the music alone.
	 */
	private void exitActivity() {
		super.onBackPressed();
		runOnUpdateThread(new DisposeSceneRunnable(this));
		exiting = true;
		finish();
	}

	/**
	 * Builds every dialog once, wires each button to its own listener, and sets the same typeface
	 * on each text.
	 */
	private void createDialogs() {
		Typeface tf = Typeface.createFromAsset(this.getAssets(), "font/Mouthbrebb.ttf");
		touchWarnDialog = GameUtils.createDialog(this, R.layout.touch_warn_dialog, true);
		TextView textWarn = (TextView) touchWarnDialog.findViewById(R.id.textDialogWarn);
		textWarn.setTypeface(tf);
		Button warnOK = (Button) touchWarnDialog.findViewById(R.id.dialogButtonOK);
		warnOK.setOnClickListener(new WarnDismissClickListener(this));

		backDialog = GameUtils.createDialog(this, R.layout.stage_back_dialog, true);
		Button backOK = (Button) backDialog.findViewById(R.id.dialogButtonOK);
		backOK.setOnClickListener(new ExitYesClickListener(this));
		Button backNo = (Button) backDialog.findViewById(R.id.dialogButtonNo);
		backNo.setOnClickListener(new DismissExitClickListener(this));
		TextView backText = (TextView) backDialog.findViewById(R.id.textDialogBack);
		backText.setTypeface(tf);
		// Cancelling most dialogs goes through PauseCancelListener; the touch warning and repeat
		// dialogs do not get it.
		setCancelHandler(backDialog);

		pauseDialog = GameUtils.createDialog(this, R.layout.stage_pause_dialog, true);
		Button startButton = (Button) pauseDialog.findViewById(R.id.dialogButtonOK);
		startButton.setOnClickListener(new ResumeGameClickListener(this));
		TextView pauseText = (TextView) pauseDialog.findViewById(R.id.textDialogPause);
		pauseText.setTypeface(tf);
		setCancelHandler(pauseDialog);

		failDialog = GameUtils.createDialog(this, R.layout.stage_fail_dialog, true);
		Button retryStageButton = (Button) failDialog.findViewById(R.id.dialogButtonOK);
		retryStageButton.setOnClickListener(new RetryStageClickListener(this));
		Button failMenuButton = (Button) failDialog.findViewById(R.id.dialogButtonNo);
		failMenuButton.setOnClickListener(new QuitFromFailClickListener(this));
		TextView failText = (TextView) failDialog.findViewById(R.id.textDialogFail);
		failText.setTypeface(tf);

		setCancelHandler(failDialog);
		successDialog = GameUtils.createDialog(this, R.layout.stage_success_dialog, true);
		Button nextButton = (Button) successDialog.findViewById(R.id.dialogButtonNext);
		nextButton.setOnClickListener(new LevelEndClickListener(this));
		Button quitButton = (Button) successDialog.findViewById(R.id.dialogButtonMain);
		quitButton.setOnClickListener(new QuitGameClickListener(this));
		Button newGameButton = (Button) successDialog.findViewById(R.id.dialogButtonAgain);
		newGameButton.setOnClickListener(new PlayAgainClickListener(this));
		TextView successText = (TextView) successDialog.findViewById(R.id.textDialogSuccess);
		successText.setTypeface(tf);

		setCancelHandler(successDialog);

		// Rate dialog
		rateDialog = GameUtils.createDialog(this, R.layout.stage_rate_dialog, true);
		Button rateButton = (Button) rateDialog.findViewById(R.id.dialogButtonOK);
		rateButton.setOnClickListener(new RateOkListener(this));
		Button laterButton = (Button) rateDialog.findViewById(R.id.dialogButtonNo);
		laterButton.setOnClickListener(new RateLaterClickListener(this));
		TextView rateText = (TextView) rateDialog.findViewById(R.id.textDialogRate);
		rateText.setTypeface(tf);

		setCancelHandler(rateDialog);
		// Dialog for stars game
		starsSuccessDialog = GameUtils.createDialog(this, R.layout.stars_success_dialog, true);
		Button continueButton = (Button) starsSuccessDialog.findViewById(R.id.dialogButtonOK);
		continueButton.setOnClickListener(new ContinueClickListener(this));
		Button stopButton = (Button) starsSuccessDialog.findViewById(R.id.dialogButtonNo);
		stopButton.setOnClickListener(new QuitStarsGameClickListener(this));
		TextView stopText = (TextView) starsSuccessDialog.findViewById(R.id.textDialogFail);
		stopText.setTypeface(tf);

		TextView newRecordText = (TextView) starsSuccessDialog.findViewById(R.id.textNewRecord);
		newRecordText.setTypeface(tf);
		TextView starsText = (TextView) starsSuccessDialog.findViewById(R.id.textStars);
		starsText.setTypeface(tf);

		setCancelHandler(starsSuccessDialog);
		// Only its text is styled here; no buttons are wired.
		repeatDialog = GameUtils.createDialog(this, R.layout.alert_repeat_stage, true);

		TextView repeatText = (TextView) repeatDialog.findViewById(R.id.textDialogRepeat);
		repeatText.setTypeface(tf);

	}

	private void setCancelHandler(Dialog myDialog) {
		myDialog.setOnCancelListener(new PauseCancelListener(this));
	}

	/**
	 * The scene is torn down and rebuilt, so the work runs on the update thread.
	 */
	final void startNextStage() {
		runOnUpdateThread(new NextStageRunnable(this));
	}

	/**
	 * Draws map hole index (counted from 1) in one of two forms. A hole with a best time for the
	 * current mode and difficulty is a touchable star hole raised 52 pixels. A hole with none is a
	 * plain animated hole raised 17 pixels, and the first such hole gets the arrow and becomes
	 * nextStage.
	 */
	private Rectangle createNumberedHole(float xCell, float yCell, int index) {
		float yPos = 54 * yCell + 20.5f;
		float bestTime = GameUtils.getStageTime(this, index, GameUtils.getIntPreference(this, "mode"),
				GameUtils.getIntPreference(this, "difficulty"));
		AnimatedSprite trapSprite;
		Rectangle rectangle;
		float xPos = 60 * xCell + 20.5f - 13;
		// A best time of 0 means the stage has not been completed.
		if (bestTime != 0) {
			int starLevel = GameUtils.getStars(bestTime);
			yPos = yPos - 52;
			if (starLevel == 1) {
				trapSprite = createTouchableSprite(xPos, yPos, starHole1Region);
			} else if (starLevel == 2) {
				trapSprite = createTouchableSprite(xPos, yPos, starHole2Region);
			} else {
				trapSprite = createTouchableSprite(xPos, yPos, starHole3Region);
			}
			// Counted so startStoryMode knows whether any hole can be touched.
			starHoleCount++;
			rectangle = new Rectangle(trapSprite.getWidthScaled() / 2, trapSprite.getHeightScaled()
					- trapSprite.getHeightScaled() / 3, 5, 5, getVertexBufferObjectManager());
		} else {
			yPos = yPos - 17;
			trapSprite = new AnimatedSprite(xPos, yPos, stageHoleRegion,
					this.getVertexBufferObjectManager());
			if (nextStage == 0) {
				arrowSprite = new AnimatedSprite(xPos - 40, yPos, arrowRegion,
						this.getVertexBufferObjectManager());
				arrowSprite.animate(200, 5, new AnimationEndListener(this));
				nextStage = index;
			}
			rectangle = new Rectangle(trapSprite.getWidthScaled() / 2, trapSprite.getHeightScaled()
					/ 3, 5, 5, getVertexBufferObjectManager());
		}
		sceneSprites.add(trapSprite);
		trapSprite.attachChild(rectangle);
		rectangle.setVisible(false);
		trapSprite.animate(200);
		// Links sprite to rectangle and rectangle to stage number, so a hit or a touch can recover
		// which stage was chosen.
		trapSprite.setUserData(rectangle);
		rectangle.setUserData(index);
		trapRectangles.add(rectangle);

		// Text on map hole
		float xScore = xPos;
		// Magics numbers (adjust according to number of digits)
		if (index < 10) {
			// Label offset by digit count: stage 7 starts 14 pixels left of the hole, and stage 12
			// starts 26 pixels left.
			xScore -= 14;
		} else {
			xScore -= 26;
		}
		float yScore = yPos;
		// Labels sit 60 pixels below the top of star holes and 20 below plain holes, matching
		// their different heights.
		if (bestTime != 0) {
			yScore += 60;
		} else {
			yScore += 20;
		}

		Text stageText = new Text(xScore, yScore, smallFont, String.valueOf(index),
				vertexBufferManager);
		scene.attachChild(stageText);

		scene.attachChild(trapSprite);
		if (arrowSprite != null && arrowSprite.getParent() == null) {
			scene.attachChild(arrowSprite);
		}
		return rectangle;

	}

	/**
	 * Touchable holes are registered as scene touch areas, so tapping a completed stage can select
	 * it.
	 */
	private AnimatedSprite createTouchableSprite(float xPos, float yPos,
			TiledTextureRegion tiledTextureRegion) {
		AnimatedSprite trapSprite = new TileTouchSprite(this, xPos, yPos, tiledTextureRegion,
				getVertexBufferObjectManager());
		sceneSprites.add(trapSprite);
		scene.registerTouchArea(trapSprite);

		return trapSprite;
	}

	/**
	 * Builds the story map: difficulty label, map background, a fresh world, walls and holes,
	 * update handlers and the ball. The touch warning is shown only when some hole is touchable;
	 * otherwise the player is told to tap to release the ball.
	 */
	final void startStoryMode() {
		stageIndex = 0;
		nextStage = 0;
		mapAtlas.load();
		// Text view in upper part
		switch (GameUtils.getIntPreference(this, "difficulty")) {
		// Difficulties other than 0 and 1 show no label.
		case 0:
			Text difficultyText = new Text(480, 5, smallFont, getString(R.string.difficulty) + " "
					+ getString(R.string.easy), vertexBufferManager);
			scene.attachChild(difficultyText);
			break;

		case 1:
			difficultyText = new Text(480, 5, smallFont, getString(R.string.difficulty) + " "
					+ getString(R.string.normal), vertexBufferManager);
			scene.attachChild(difficultyText);
			break;

		default:
			break;
		}

		mEngine.registerUpdateHandler(new FPSLogger());

		Sprite bgSprite = new Sprite(0, 0, woodMapRegion, this.getVertexBufferObjectManager());
		scene.setBackground(new SpriteBackground(bgSprite));
		sceneSprites.add(bgSprite);

		// createStaticBodies needs this world to exist before it builds wall bodies.
		physicsWorld = new PhysicsWorld(new Vector2(0, GRAVITY), false);

		createStaticBodies();

		registerUpdateHandlers();

		// Now it will place a ball
		placeBall();
		// The ball is held static while the warning dialog is shown.
		if (GameUtils.getBooleanPreference(this, "TOUCH_WARN") && starHoleCount > 0) {
			ballBody.setType(BodyType.StaticBody);
			runOnUiThread(new DialogShowRunnable(this));
		} else {
			toastOnUIThread(getString(R.string.tap_screen));
			scene.setOnSceneTouchListener(new BallReleaseListener(this));
		}
		// With binding on, a touch area keeps the gesture that started on it.
		scene.setTouchAreaBindingOnActionDownEnabled(true);

	}

	/**
	 * Shows dialog after user touched ball and level is finished
	 * 
	 * @param nextStageIndex
	 *            the stage chosen on the map
	 */
	void finishStage(Integer nextStageIndex) {
		// Nothing is shown if the activity is already finishing. Otherwise the engine stops so the
		// map freezes behind the dialog.
		if (!isFinishing()) {
			mEngine.stop();
			runOnUiThread(new StageDialogRunnable(this,
					nextStageIndex));
		}

	}

	/**
	 * Stores the chosen stage number minus 2, so loadStage's increment gives its zero-based index;
	 * stage 4 stores 2 and builds stageDataList entry 3.
	 */
	void resumeAtStage(Integer nextStageIndex) {
		stageIndex = nextStageIndex - 2;
		mEngine.start();
		runOnUpdateThread(new GameStartRunnable(this));

	}

	/**
	 * On the map every wall, borders included, is tagged so destroyLineBodies can remove all of
	 * them. Numbered holes get stage numbers from 1 upward, and a star is added on the third hole.
	 */
	private void createStaticBodies() {
		// fixed walls hardcoded
		for (int i = 0; i < StageData.MAP_VERTICAL_WALLS.length; i++) {
			createWall(StageData.MAP_VERTICAL_WALLS[i][0], StageData.MAP_VERTICAL_WALLS[i][1], true,
					true);
		}

		for (int i = 0; i < StageData.MAP_HORIZONTAL_WALLS.length; i++) {
			createWall(StageData.MAP_HORIZONTAL_WALLS[i][0], StageData.MAP_HORIZONTAL_WALLS[i][1],
					false, true);
		}

		for (int i = 0; i < StageData.BORDER_VERTICAL_WALLS.length; i++) {
			createWall(StageData.BORDER_VERTICAL_WALLS[i][0], StageData.BORDER_VERTICAL_WALLS[i][1],
					true, true);
		}

		for (int i = 0; i < StageData.BORDER_HORIZONTAL_WALLS.length; i++) {
			createWall(StageData.BORDER_HORIZONTAL_WALLS[i][0],
					StageData.BORDER_HORIZONTAL_WALLS[i][1], false, true);
		}

		// Numbered holes
		for (int i = 0; i < StageData.MAP_HOLES.length; i++) {
			createNumberedHole(StageData.MAP_HOLES[i][0], StageData.MAP_HOLES[i][1], i + 1);
		}
		// Star here too
		createStarSprite(StageData.MAP_HOLES[2][0], StageData.MAP_HOLES[2][1], true);

	}

	private void registerUpdateHandlers() {

		// The world is registered before the map collision handler.
		scene.registerUpdateHandler(physicsWorld);
		mapUpdater = new CollisionUpdateHandler(this);
		scene.registerUpdateHandler(mapUpdater);

	}

	/**
	 * Places the ball on the map. With nextStage 0 or 1 it starts at cell (0, 0); otherwise
	 * MAP_BALL_POSITIONS[nextStage - 2] is used, so for nextStage 3 entry 1 is used.
	 */
	private void placeBall() {
		if (nextStage <= 1) {
			createBall(0, 0, 0);
		} else {
			createBall(StageData.MAP_BALL_POSITIONS[nextStage - 2][0],
					StageData.MAP_BALL_POSITIONS[nextStage - 2][1], 0);
		}

	}

	/**
	 * Clears the scene and the physics world, disposing the resources if
	 * requested, then runs the garbage collector
	 * 
	 * @param fullDispose
	 *            whether resources are disposed too
	 */
	void clearScene(boolean fullDispose) {
		// Disposal of all resources not detachable
		if (fullDispose) {
			// Full disposal also drops the main textures, the large font, the stage data and the
			// scene itself. After it, loadStage cannot index stageDataList until loadStageData
			// runs again.
			mainAtlas.clearTextureAtlasSources();
			mainAtlas.unload();
			largeFont.unload();
			// Stage data is cleared
			stageDataList.clear();
			// Scene is disposed
			scene.dispose();
		}
		// Tracked sprites are detached one by one before the blanket detachChildren below.
		if (sceneSprites.size() > 0) {
			for (int i = 0; i < sceneSprites.size(); i++) {
				scene.detachChild(sceneSprites.get(i));
			}
		}
		sceneSprites.clear();
		// The map atlas is unloaded on every clear; startStoryMode loads it again.
		mapAtlas.unload();
		scene.clearTouchAreas();
		// Detaches all children and release ChildScene.
		scene.clearChildScene();
		scene.detachChildren();
		scene.unregisterUpdateHandler(stageUpdater);
		scene.unregisterUpdateHandler(mapUpdater);
		scene.reset();
		// Bodies are removed before connectors and forces are cleared, so no connector keeps
		// pointing at a removed body.
		GameUtils.clearPhysicsWorld(physicsWorld);
		scene.detachSelf();
		physicsWorld.clearForces();
		physicsWorld.clearPhysicsConnectors();
		physicsWorld.reset();
		// We reset all
		ballReady = true;
		gameOverCount = 0;
		// Clearing ballSprite lets the next createBall build a new ball.
		ballSprite = null;
		trapRectangles.clear();
		starRectangles.clear();
		springRectangles.clear();
		lineList.clear();
		lineSpriteList.clear();
		// Free memory by garbage collector
		System.gc();

	}

	@Override
	protected void onStart() {
		// Activity starts and stops are reported to the analytics tracker.
		super.onStart();
		EasyTracker.getInstance().activityStart(this);

	}

	@Override
	protected void onStop() {
		// Saved stats are loaded into the tracker before its bytes go to the app state client, and
		// only when signed in.
		if (statsTracker != null) {
			statsTracker.load(this);
			if (isSignedIn()) {
				getAppStateClient().a(0, statsTracker.toBytes());
			}
		}
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}

	/**
	 * Sign-in results need no handling here.
	 */
	@Override
	public void onSignInFailed() {

	}

	@Override
	public void onSignInSucceeded() {

	}

	@Override
	public void a(int stateKey, String version, byte[] remoteData, byte[] localData) {

	}

	@Override
	public void a(int statusCode, int stateKey, byte[] data) {

	}

	/**
	 * With Google Play services available, a frame layout holds the render surface in the centre
	 * and a banner ad in the bottom-right corner on top of it. Without them the engine's default
	 * single-view content is used.
	 */
	@Override
	protected void onSetContentView() {
		// Wraps the render surface and the ad banner in one layout
		if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext()) == ConnectionResult.SUCCESS) {

			final FrameLayout layout = new FrameLayout(this);
			android.widget.FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId(getResources().getString(R.string.MY_AD_UNIT_ID));
			adView.refreshDrawableState();
			adView.setVisibility(View.VISIBLE);
			FrameLayout.LayoutParams adViewLP = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
			AdRequest adRequest = new AdRequest.Builder().build();

			adView.loadAd(adRequest);

			// The render surface is built here instead of by the base method, so it can share a
			// parent with the ad view.
			mRenderSurfaceView = new RenderSurfaceView(this);
			mRenderSurfaceView.setRenderer(mEngine, this);
			FrameLayout.LayoutParams gameLp = new FrameLayout.LayoutParams(
					(ViewGroup.MarginLayoutParams) createSurfaceViewLayoutParams());

			// Centring keeps the letterboxed game view in the middle when the ratio policy leaves
			// bars.
			gameLp.gravity = Gravity.CENTER;
			layout.addView(mRenderSurfaceView, gameLp);
			layout.addView(adView, adViewLP);
			setContentView(layout, lp);
		} else {
			super.onSetContentView();
		}

	}

}
