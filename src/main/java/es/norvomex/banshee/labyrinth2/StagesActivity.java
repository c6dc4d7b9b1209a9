/*
 * Stage-selection map in which the accelerometer tilts a Box2D ball across a wooden board whose
 * walls and numbered holes come from StageData. The engine calls onCreateEngineOptions,
 * onCreateResources and onCreateScene in turn. The last of these runs initPhysics, which builds
 * the walls and then the holes, setting currentStage to the first hole with no recorded time. It
 * then registers the physics and collision handlers and places the ball at that stage's start.
 * onStageSelected stops the engine and runs ConfirmDialogRunnable on the UI thread, and
 * startLabyrinth opens LabyrinthActivity for a stage. Lifecycle callbacks switch the music, the
 * accelerometer, analytics and an optional ad banner.
 */
package es.norvomex.banshee.labyrinth2;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

import es.norvomex.banshee.labyrinth2.util.GameUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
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
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.debug.Debug;

/**
 * Registers itself as the accelerometer listener in onResume and removes itself in onPause, so
 * tilting steers the ball only while the activity is in the foreground.
 */
public class StagesActivity extends SimpleBaseGameActivity implements
    IAccelerationListener {
  /**
   * One 1024 by 1200 atlas holds every map graphic; onCreateResources places each region at x 0 at
   * its own y offset and loads the atlas after all are placed.
   */
  private BitmapTextureAtlas atlas;

  private TextureRegion ballRegion, woodMapRegion;
  private TextureRegion horizontalWallRegion;
  private TextureRegion verticalWallRegion;
  private TiledTextureRegion stageHoleRegion;
  private TiledTextureRegion starHole1Region;
  private TiledTextureRegion starHole2Region;
  private TiledTextureRegion starHole3Region;
  private TiledTextureRegion arrowRegion;
  private TextureRegion shadowRegion;

  Scene scene;
  PhysicsWorld physicsWorld;
  private Background mapBackground;
  org.andengine.entity.sprite.Sprite ballSprite;
  Body ballBody;

  /**
   * Stays 0 until createHole meets the first hole with no recorded time, then holds that hole's
   * stage number, which placeBall uses to pick the ball's start.
   */
  int currentStage = 0;
  /**
   * Set back to 0 whenever createBall is called for an existing ball.
   */
  int ballResetCount = 0;
  /**
   * Counts holes drawn with stars, meaning stages with a recorded time; onCreateScene shows the
   * touch warning only when it is above 0.
   */
  private int starHoleCount = 0;

  Font font;
  private VertexBufferObjectManager vertexManager;
  /**
   * Every hole's 5 by 5 sensor rectangle, added in stage order by createHole, each carrying its
   * stage number as user data.
   */
  List<Rectangle> holeSensors = new ArrayList<Rectangle>();
  AnimatedSprite arrowSprite = null;

  Sound holeSound, mainMusic;
  
  /**
   * Null until the first pause sets it true, and onBackPressed sets it false. When it is true,
   * onResume and onRestart call updateMusic with false. onResume turns false back into null, so a
   * later pause sets it true again.
   */
  private Boolean musicState;

  private Dialog loadingDialog;
  private AnimationDrawable loadingAnimation;
  
  Dialog repeatDialog;

  Typeface typeface;

  @Override
  public EngineOptions onCreateEngineOptions() {
    // The loading dialog is shown before the engine loads anything and is dismissed at the end of
    // onCreateScene.
    loadingDialog = GameUtils.createDialog(this, R.layout.loading_dialog, false);
    ImageView loadingImage = (ImageView)loadingDialog.findViewById(R.id.imageView1);
    loadingImage.setBackgroundResource(R.drawable.loading);
    loadingAnimation = (AnimationDrawable)loadingImage.getBackground();
    loadingAnimation.start();
    loadingDialog.show();

    // At 60 pixels per grid column and 54 per row, the 960 by 540 camera spans 16 columns and 10
    // rows of the map.
    Camera camera = new Camera(0, 0, 960, 540);
 

    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);

    EngineOptions options = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
        new RatioResolutionPolicy(960, 540), camera);
    options.getAudioOptions().setNeedsSound(true);

    typeface = Typeface.createFromAsset(this.getAssets(),"font/Mouthbrebb.ttf");
    // Created here, ahead of onCreateResources, because that method applies the typeface to this
    // dialog's text view.
    repeatDialog = GameUtils.createDialog(this, R.layout.alert_repeat_stage, true);
    return options;
  }

  @Override
  public void onCreateResources() {
    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
    vertexManager = this.getVertexBufferObjectManager();
    atlas = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1200, TextureOptions.BILINEAR);
    this.ballRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, this,
        "ball.png", 0, 0);
    // The stage hole has four frames in one row; each star hole and the arrow have two.
    this.stageHoleRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, this,
        "stagehole.png", 0, 43, 4, 1);
    this.starHole1Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, this,
        "starhole1.png", 0, 102, 2, 1);
    this.starHole2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, this,
        "starhole2.png", 0, 203, 2, 1);
    this.starHole3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, this,
        "starhole3.png", 0, 304, 2, 1);
    this.arrowRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, this,
        "arrow.png", 0, 405, 2, 1);
    this.woodMapRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, this,
        "woodmap.png", 0, 448);
    this.horizontalWallRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, this,
        "horizontal.png", 0, 989);
    this.verticalWallRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, this,
        "vertical.png", 0, 1011);
    this.shadowRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, this,
        "shadow.png", 0, 1080);
    this.atlas.load();
    FontFactory.setAssetBasePath("font/");
    BitmapTextureAtlas fontAtlas = new BitmapTextureAtlas(this.getTextureManager(), 128, 128,
        TextureOptions.BILINEAR);
    // Size 13, antialiased and light grey; used for the difficulty label and the hole numbers.
    font = FontFactory.createFromAsset(this.getFontManager(), fontAtlas, this.getAssets(),
        "Mouthbrebb.ttf", 13, true, Color.rgb(200, 200, 200));
    font.load();     
    ((TextView)repeatDialog.findViewById(R.id.textDialogRepeat)).setTypeface(typeface);
    SoundFactory.setAssetBasePath("mfx/");
    
    // On an IOException the error is only logged, so the sound that failed, and any sound after
    // it, stay null.
    try {
      this.holeSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,
          "hole.ogg");
      this.mainMusic = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,
      "main.ogg");
    } catch (final IOException e) {
      Debug.e(e);
    }
  }

  @Override
  public Scene onCreateScene() {
    final Sprite backgroundSprite = new Sprite(0, 0, woodMapRegion
    		, this.getVertexBufferObjectManager());
    mapBackground= new SpriteBackground(backgroundSprite);
    

    // An existing scene is reused, so a second call adds its children to the same scene.
    if (scene == null) {
      scene = new Scene();
    }
    // Get the difficulty
    switch (GameUtils.getIntPreference(this, "difficulty")) {
    case 0:
      scene.attachChild(new Text(640, 5, this.font, getString(R.string.difficulty)
          + " " + getString(R.string.easy), vertexManager));
      break;
    case 1:
      scene.attachChild(new Text(640, 5, this.font, getString(R.string.difficulty)
          + " " + getString(R.string.normal), vertexManager));
      break;
    // Any other difficulty value leaves the label out.
    default:
      break;
    }

    scene.setTouchAreaBindingOnActionDownEnabled(true);
    // Runs before the touch-warning check because building the holes sets starHoleCount and
    // building the ball sets ballBody.
    this.initPhysics();

    // With the warning preference on and at least one starred hole, the ball is held static while
    // TouchWarnRunnable runs on the UI thread. Otherwise a hint is toasted and a
    // StagesTouchListener is set on the scene.
    if ((GameUtils.getBooleanPreference(this, "TOUCH_WARN")) && (this.starHoleCount > 0)) {
      ballBody.setType(BodyType.StaticBody);
      runOnUiThread(
          new TouchWarnRunnable(this)
      );
    } else {
      toastOnUIThread(getString(R.string.tap_screen));
      scene.setOnSceneTouchListener(new StagesTouchListener(this));
    }
    loadingDialog.dismiss();
    loadingAnimation.stop();
    return scene;
  }

  @Override
  public void onAccelerationAccuracyChanged(final AccelerationData pAccelerationData) {

  }

  @Override
  public void onAccelerationChanged(final AccelerationData pAccelerationData) {
    // The accelerometer's x and y become the world gravity unchanged; the pooled vector goes back
    // to the pool right after use.
    final Vector2 gravity = Vector2Pool.obtain(pAccelerationData.getX(), pAccelerationData.getY());
    this.physicsWorld.setGravity(gravity);
    Vector2Pool.recycle(gravity);
  }

  /**
   * Maps a grid cell to pixels: x=2, y=3 gives px 5.125+120=125.125 and py 10.25+162=172.25. The
   * sprite, shadow and body are built only on the first call; later calls leave the existing ball
   * where it is. Both paths queue the fade-in.
   */
  private void createBall(float x, float y, int direction) {
    float px = 5.125f;
    float py = 10.25f;
    px += 60 * x;
    py += 54 * y;
    final DelayModifier delayModifier = new DelayModifier(0);
    if (ballSprite == null) {
      ballSprite = new org.andengine.entity.sprite.Sprite(px, py, this.ballRegion,
          this.getVertexBufferObjectManager());
      ShadowSprite shadowSprite = new ShadowSprite(px, py, 2, 2, shadowRegion, this
          .getVertexBufferObjectManager(), this.ballSprite);
      scene.attachChild(shadowSprite);
      // The body starts static, so tilting does not move it while it stays static; the connector
      // copies the body's position and rotation onto the sprite.
      ballBody = PhysicsFactory.createCircleBody(this.physicsWorld,
          this.ballSprite, BodyType.StaticBody, GameUtils.FIXTURE_DEF);
      ballBody.setUserData("ball");
      ballSprite.setAlpha(0);
      this.physicsWorld.registerPhysicsConnector(new PhysicsConnector(this.ballSprite, ballBody,
          true, true));
      scene.attachChild(ballSprite);
    } else {
      ballResetCount = 0;
    }
    // After a zero delay, the alpha modifier runs for one second, starting from the alpha of 0 set
    // on creation.
    final SequenceEntityModifier sequenceEntityModifier = new SequenceEntityModifier(delayModifier,
        new AlphaModifier(1, 0, 4));

    ballSprite.registerEntityModifier(sequenceEntityModifier);
  }

  /**
   * Maps a grid cell to pixels: x=1, y=2 gives px 20.5+60-13=67.5 and py 20.5+108=128.5. py then
   * becomes 76.5 for a starred hole or 111.5 for a plain one. Returns the hidden sensor rectangle,
   * which is also added to holeSensors.
   */
  private Rectangle createHole(float x, float y, int stage) {
    Rectangle hole;
    final AnimatedSprite sprite;
    float px = 20.5f;
    float py = 20.5f;
    py += 54 * y;

    // The saved best time is looked up for the current mode and difficulty preferences; 0 counts
    // as no record.
    float bestTime = GameUtils.getStageTime(this, stage, GameUtils.getIntPreference(this, "mode"),
        GameUtils.getIntPreference(this, "difficulty"));
    px += 60 * x;
	px -= 13;
    // A non-zero record gets a star hole, otherwise a plain stage hole
    if (bestTime != 0) {
      // Star counts other than 1 or 2 all use the three-star sprite.
      int stars = GameUtils.getStars(bestTime);
      py -= 52;
      if (stars == 1) {
        sprite = createHoleSprite(px, py, starHole1Region);
      }
      else if (stars == 2) {
        sprite = createHoleSprite(px, py, starHole2Region);
      }
      else {
        sprite = createHoleSprite(px, py, starHole3Region);
      }
      starHoleCount++;
      // The sensor sits at half the sprite's width and two thirds of its height, in sprite-local
      // coordinates since it is attached to the sprite.
      hole = new Rectangle(sprite.getWidthScaled() / 2, sprite.getHeightScaled()
          - sprite.getHeightScaled() / 3, 5, 5, this.getVertexBufferObjectManager());
    } else {
      py -= 17;
      sprite = createHoleSprite(px, py, stageHoleRegion);

      // Only the first unrecorded hole in creation order gets the arrow and sets currentStage,
      // because stage numbers start at 1, so currentStage is no longer 0 afterwards.
      if (currentStage == 0) {
        arrowSprite = new AnimatedSprite(px - 40, py, arrowRegion, this
            .getVertexBufferObjectManager());
        arrowSprite.animate(200, 5, new StagesAnimationHideListener(this));
        currentStage = stage;
      }
      // For a plain hole the sensor sits at one third of the sprite's height instead.
      hole = new Rectangle(sprite.getWidthScaled() / 2, sprite.getHeightScaled() / 3, 5, 5, this
          .getVertexBufferObjectManager());
    }
    sprite.attachChild(hole);
    hole.setVisible(false);
    sprite.animate(200);
    // The sprite's user data points to the sensor and the sensor's user data to the stage number,
    // the same chain TileTouchSprite reads.
    sprite.setUserData(hole);
    hole.setUserData(stage);
    holeSensors.add(hole);
    // Numbers shift left 10 pixels for one digit and 20 for two; labels sit 60 pixels below a
    // starred hole's py and 20 below a plain one's.
    px = (stage < 10) ? px - 10 : px - 20;
   
    py = (bestTime != 0) ? py + 60 : py + 20;
    Text stageText = new Text(px, py, this.font, "" + stage,vertexManager);
    scene.attachChild(stageText);

    scene.attachChild(sprite);
    // The arrow is attached by the first call after it exists; the parent check stops later calls
    // from attaching it again.
    if (arrowSprite != null) {
      if (this.arrowSprite.getParent() == null) {
        scene.attachChild(arrowSprite);
      }
    }
    return hole;
  }

  /**
   * Each hole sprite is registered as a scene touch area so the StageSprite can receive touches.
   */
  private AnimatedSprite createHoleSprite(float px, float py, TiledTextureRegion region) {
    final AnimatedSprite temporalSprite = new StageSprite(this, px, py, region, this
        .getVertexBufferObjectManager());
    scene.registerTouchArea(temporalSprite);
    return temporalSprite;
  }

  /**
   * true builds a vertical segment and false a horizontal one, each one cell plus 1 pixel long;
   * x=2, y=1 vertical runs from (120,54) to (120,109). The drawn sprite is offset 7 pixels left
   * and 7 up, or 9 up for horizontal walls.
   */
  private Line createWall(float x, float y, boolean orientation) {
    Line line;
    float x1 = 60 * x;
    float y1 = 54 * (y);
    float x2 = 60 * x;
    float y2 = 54 * (y);
    if (orientation) {
      y2 += 54;
      y2 += 1f;
      line = new Line(x1, y1, x2, y2, 4, this.getVertexBufferObjectManager());

      Sprite spriteWall = new Sprite(x1 - 7, y1 - 7, verticalWallRegion
          , this.getVertexBufferObjectManager());
      scene.attachChild(spriteWall);

    } else {
      x2 += 60;
      x2 += 1f;

      line = new Line(x1, y1, x2, y2, 4, this.getVertexBufferObjectManager());
      Sprite spriteWall = new Sprite(x1 - 7, y1 - 9, horizontalWallRegion
          , this.getVertexBufferObjectManager());
      scene.attachChild(spriteWall);
    }
    // The line only carries the physics body; the sprite draws the wall
    line.setVisible(false);
    PhysicsFactory.createLineBody(physicsWorld, line, GameUtils.FIXTURE_DEF);
    scene.attachChild(line);
    return line;
  }

  /**
   * The world must exist before the walls and the ball create bodies in it, and placeBall must
   * follow createLayout because creating the holes sets currentStage.
   */
  private void initPhysics() {
    this.mEngine.registerUpdateHandler(new FPSLogger());
    scene.setBackground(mapBackground);
    this.physicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);
    createLayout();
    registerUpdateHandlers();
    // Set the initial ball position
    placeBall();
  }

  /**
   * Stops the engine and passes the selected stage to the UI thread
   *
   * @param stage the selected stage
   */
  void onStageSelected(Integer stage) {
    if (!isFinishing()) {
      // The engine is stopped before the dialog appears, so the scene stops updating while the
      // player decides.
      mEngine.stop();
      runOnUiThread(
          new ConfirmDialogRunnable(this, stage)
      );
    }
  }

  /**
   * The stage is unboxed into the int extra, so a null stage throws here.
   */
  final void startLabyrinth(Integer stage) {
    Intent intent = new Intent(this, LabyrinthActivity.class);
    Bundle extras = new Bundle();
    extras.putInt("stage", stage);
    intent.putExtras(extras);
    startActivity(intent);
  }

  /**
   * Walls are built first, then the holes, numbered from 1 in MAP_HOLES order, so entry 0 is stage
   * 1.
   */
  private void createLayout() {
    for (int i = 0; i < StageData.MAP_VERTICAL_WALLS.length; i++) {
      this.createWall(StageData.MAP_VERTICAL_WALLS[i][0], StageData.MAP_VERTICAL_WALLS[i][1], true);
    }
    for (int i = 0; i < StageData.MAP_HORIZONTAL_WALLS.length; i++) {
      this.createWall(StageData.MAP_HORIZONTAL_WALLS[i][0], StageData.MAP_HORIZONTAL_WALLS[i][1], false);
    }
    for (int i = 0; i < StageData.BORDER_VERTICAL_WALLS.length; i++) {
      this.createWall(StageData.BORDER_VERTICAL_WALLS[i][0], StageData.BORDER_VERTICAL_WALLS[i][1], true);
    }
    for (int i = 0; i < StageData.BORDER_HORIZONTAL_WALLS.length; i++) {
      this.createWall(StageData.BORDER_HORIZONTAL_WALLS[i][0], StageData.BORDER_HORIZONTAL_WALLS[i][1], false);
    }
    for (int i = 0; i < StageData.MAP_HOLES.length; i++) {
      this.createHole(StageData.MAP_HOLES[i][0], StageData.MAP_HOLES[i][1], i + 1);
    }
  }

  private void registerUpdateHandlers() {
    scene.registerUpdateHandler(this.physicsWorld);
    scene.registerUpdateHandler(new StageCollisionHandler(this));
  }

  /**
   * Stages 0 and 1 start at cell (0,0); stage n from 2 up reads MAP_BALL_POSITIONS[n-2], so stage
   * 4 uses entry 2.
   */
  private void placeBall() {
    if (currentStage <= 1) {
      this.createBall(0, 0, 0);
    } else {
      this.createBall(StageData.MAP_BALL_POSITIONS[currentStage - 2][0], StageData.MAP_BALL_POSITIONS[currentStage - 2][1], 0);
    }
  }

  /**
   * Runs the stage cleanup on the update thread
   *
   * @param aborted
   *          flag passed on to the cleanup
   */
  private void endGame(boolean aborted) {
    runOnUpdateThread(
        new StageCleanupRunnable(this, aborted)
    );
  }

  
  @Override
  public void onResume() {
    super.onResume();
    if (musicState!=null){
      if (musicState){
        GameUtils.updateMusic(this, R.raw.labyrinth_main, false);
      }else{
        musicState = null;
      }
    }  
    this.enableAccelerationSensor(this);
  }
  
  @Override
  public void onRestart(){
    super.onRestart();
    if (musicState!=null){
      if (musicState){
        GameUtils.updateMusic(this, R.raw.labyrinth_main, false);
      }
    } 
  }
  
  @Override
  protected void onPause(){    
    super.onPause(); 
    // A first pause, or any pause while musicState is true, calls updateMusic with true and marks
    // the music as on.
    if (musicState == null || musicState){
      GameUtils.updateMusic(this, R.raw.labyrinth_main, true);
      musicState = true;
    }
    this.disableAccelerationSensor();
  }
  
  @Override
  public void onBackPressed(){
    // Setting musicState to false makes the pause that follows skip updateMusic; cleanup is then
    // queued with aborted true before finishing.
    super.onBackPressed();
    musicState = false;
    endGame(true);
    finish();       
  }
  
  @Override
  protected void onStart()
  {
	    super.onStart();
	    EasyTracker.getInstance().activityStart(this);
  }
  @Override
  protected void onStop()
  {
	    super.onStop();
	    EasyTracker.getInstance().activityStop(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
  
  @Override
  protected void onSetContentView() {
    // With Google Play services available, the render view is centred in a frame layout with a
    // banner ad in the bottom-right corner; otherwise the engine's default view is used.
    if (GooglePlayServicesUtil
        .isGooglePlayServicesAvailable(getApplicationContext()) == ConnectionResult.SUCCESS) {
    final FrameLayout frameLayout = new FrameLayout(this);
    final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
    final AdView adView = new AdView(this);
    adView.setAdSize(AdSize.BANNER);
    adView.setAdUnitId(getResources().getString(R.string.MY_AD_UNIT_ID));
    adView.refreshDrawableState();
    adView.setVisibility(View.VISIBLE);
    final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.WRAP_CONTENT,
      FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
        | Gravity.RIGHT);
    AdRequest adRequest = new AdRequest.Builder().build();
    adView.loadAd(adRequest);

    this.mRenderSurfaceView = new RenderSurfaceView(this);
    mRenderSurfaceView.setRenderer(this.mEngine, this);
    final android.widget.FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
      super.createSurfaceViewLayoutParams());
    surfaceViewLayoutParams.gravity = Gravity.CENTER;
    frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
    // The ad is added after the surface view, so the frame layout draws it on top.
    frameLayout.addView(adView, adViewLayoutParams);
    this.setContentView(frameLayout, frameLayoutLayoutParams);
  } else {
    super.onSetContentView();
  }
  }
}
