package es.norvomex.banshee.labyrinth2.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Iterator;
import java.util.Locale;

import org.andengine.extension.physics.box2d.PhysicsWorld;

import es.norvomex.banshee.labyrinth2.R;
import es.norvomex.banshee.labyrinth2.StageResult;

/**
 * Static helpers: preferences, stage records, language, music, dialogs and physics.
 */
public final class GameUtils {

    /** The file every preference and stage record is stored in. */
    private static final String PREFERENCES = "labyrinth2";

    /**
     * GameOverRunnable loads an interstitial at each even game over count up to this one
     * (0, 2, 4 and 6: four interstitials at most in a session).
     */
    private static final int AD_LIMIT = 6;

    /** The fixture of the ball and the walls: the ball bounces off the walls. */
    public static final FixtureDef FIXTURE_DEF = new FixtureDef();

    static {
        FIXTURE_DEF.density = 1;
        FIXTURE_DEF.restitution = 0.5f;
        FIXTURE_DEF.friction = 0.5f;
    }

    private GameUtils() {
    }

    private static SharedPreferences getPreferences(final Context pContext) {
        return pContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * @return the stored value, true when missing (audio, music, warnings and
     *         animations are on until the player turns them off)
     */
    public static boolean getBooleanPreference(final Context pContext, final String pKey) {
        return getPreferences(pContext).getBoolean(pKey, true);
    }

    /**
     * @return the stored value, -1 when missing
     */
    public static int getIntPreference(final Context pContext, final String pKey) {
        return getPreferences(pContext).getInt(pKey, -1);
    }

    /**
     * @return the stored value, the device's language when missing
     */
    public static String getStringPreference(final Context pContext, final String pKey) {
        return getPreferences(pContext).getString(pKey, Locale.getDefault().getLanguage());
    }

    public static void savePreference(final Context pContext, final String pKey,
            final boolean pValue) {
        getPreferences(pContext).edit().putBoolean(pKey, pValue).commit();
    }

    public static void savePreference(final Context pContext, final String pKey, final int pValue) {
        getPreferences(pContext).edit().putInt(pKey, pValue).commit();
    }

    public static void savePreference(final Context pContext, final String pKey,
            final String pValue) {
        getPreferences(pContext).edit().putString(pKey, pValue).commit();
    }

    private static String stageKey(final int pLevel, final int pMode, final int pDifficulty) {
        return "stage_" + pLevel + "_" + pMode + "_" + pDifficulty;
    }

    /**
     * Stores the remaining time of a completed stage when it beats the stored one.
     */
    public static void saveStageResult(final Context pContext, final StageResult pResult) {
        final String key = stageKey(pResult.getLevelId(), pResult.getMode(),
                pResult.getDifficulty());
        final SharedPreferences preferences = getPreferences(pContext);
        if (pResult.getTimeLeft() > preferences.getFloat(key, 0f)) {
            preferences.edit().putFloat(key, pResult.getTimeLeft()).commit();
        }
    }

    /**
     * @return the best remaining time of the stage, 0 when it was never completed
     */
    public static float getStageTime(final Context pContext, final int pLevel, final int pMode,
            final int pDifficulty) {
        return getPreferences(pContext).getFloat(stageKey(pLevel, pMode, pDifficulty), 0f);
    }

    /**
     * Stars of a 120 s stage: 3 with at least 60 s left, 2 with at least 30 s left, else 1.
     *
     * @param pTimeLeft
     *            remaining time, in seconds
     * @return 1, 2 or 3
     */
    public static int getStars(final float pTimeLeft) {
        if (pTimeLeft >= 60) {
            return 3;
        } else if (pTimeLeft >= 30) {
            return 2;
        }
        return 1;
    }

    /**
     * Sets the default locale and the resources' configuration to the language.
     */
    public static void setLocale(final Context pContext, final String pLanguage) {
        final Locale locale = new Locale(pLanguage);
        Locale.setDefault(locale);
        final Resources resources = pContext.getResources();
        final Configuration config = new Configuration(resources.getConfiguration());
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Stops the music, or plays the song when the music preference is on.
     */
    public static void updateMusic(final Context pContext, final int pSong, final boolean pStop) {
        if (pStop) {
            pContext.stopService(new Intent(pContext, AudioUtilService.class));
        } else if (getBooleanPreference(pContext, "music")) {
            final Intent intent = new Intent(pContext, AudioUtilService.class);
            intent.putExtra("song", pSong);
            pContext.startService(intent);
        }
    }

    /**
     * @return a full-screen dialog showing the layout
     */
    public static Dialog createDialog(final Context pContext, final int pLayout,
            final boolean pCancelable) {
        final Dialog dialog = new Dialog(pContext, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(pLayout);
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        dialog.setCancelable(pCancelable);
        return dialog;
    }

    /**
     * Destroys every body of the world.
     */
    public static void clearPhysicsWorld(final PhysicsWorld pWorld) {
        final Iterator<Body> bodies = pWorld.getBodies();
        while (bodies.hasNext()) {
            pWorld.destroyBody(bodies.next());
        }
    }

    /**
     * @return the ids of the progressive achievements, in the order they add up
     */
    public static String[] loadAchievementIds(final Context pContext) {
        return new String[] {
                pContext.getString(R.string.ghost_balls_zone),
                pContext.getString(R.string.night_zone),
                pContext.getString(R.string.moving_walls_zone),
                pContext.getString(R.string.springs_zone),
                pContext.getString(R.string.easy_level_completed),
                pContext.getString(R.string.normal_level_completed),
                pContext.getString(R.string.stars_game_unlocked) };
    }

    /**
     * @return the last game over count at which an interstitial is loaded
     */
    public static int getAdLimit() {
        return AD_LIMIT;
    }

}
