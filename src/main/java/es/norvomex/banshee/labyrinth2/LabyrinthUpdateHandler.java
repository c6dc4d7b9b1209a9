/*
 * Runs on every engine update to test the ball against traps, springs, stars and the finish area,
 * and ends the stage when the finish is reached. The activity's gameOverCount works as a once-only
 * latch: trap and finish hits count only while it is 0, and finishing raises it so later frames do
 * nothing more. Finishing stops the timers, starts the end animation and records the remaining
 * time. It also reports progress to the games service; stars games store the stars count instead
 * of a stage result.
 */
package es.norvomex.banshee.labyrinth2;

import com.badlogic.gdx.math.Vector2;

import java.util.Iterator;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.util.color.Color;

import es.norvomex.banshee.labyrinth2.util.GameUtils;

/**
 * Update handler.
 */
class LabyrinthUpdateHandler implements IUpdateHandler {

    /** Main activity. */
    final LabyrinthActivity activity;

    /** Finish sensor. */
    private final Rectangle finishArea;

    LabyrinthUpdateHandler(final LabyrinthActivity pLabyrinthActivity,
            final Rectangle pFinishArea) {
        activity = pLabyrinthActivity;
        finishArea = pFinishArea;
    }

    @Override
    public void reset() {
        // Do nothing
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        // Nothing is checked until the ball sprite exists.
        if (activity.ballSprite != null) {
            // Check collision with traps
            for (final Rectangle rect : activity.trapRectangles) {
                // Only fully opaque traps count, so a trap at any other alpha lets the ball pass;
                // break stops after the first hit, so onGameOver runs once per frame.
                if (rect.getAlpha() == 1 && rect.collidesWith(activity.ballSprite)
                        && activity.gameOverCount == 0) {
                    activity.onGameOver();
                    break;
                }
            }

            // Spring collision
            for (final Rectangle rect : activity.springRectangles) {
                if (rect.collidesWith(activity.ballSprite)) {
                    // The ball is pushed against the current acceleration, scaled by 50: accelX 2
                    // and accelY -1 give a velocity of (-100, 50). This is reapplied on every
                    // frame the ball overlaps the spring.
                    final Vector2 reverseVector = Vector2Pool.obtain(
                            activity.accelX * -50, activity.accelY * -50);
                    activity.ballBody.setLinearVelocity(reverseVector);
                    // The pooled vector goes back to the pool after use instead of a new one being
                    // allocated each frame.
                    Vector2Pool.recycle(reverseVector);
                }
            }

            // Star game section
            if (activity.starsGame) {
                // An explicit iterator lets collected stars be removed during the loop; removing
                // them from the list directly would throw ConcurrentModificationException.
                for (final Iterator<Rectangle> starIterator = activity.starRectangles.iterator(); starIterator
                        .hasNext();) {
                    final Rectangle star = starIterator.next();
                    if (star.collidesWith(activity.ballSprite)) {
                        if (GameUtils.getBooleanPreference(activity, "audio"))
                            activity.starSound.play();
                        // Hiding the parent and removing the rectangle from the list means each
                        // star is counted at most once.
                        star.getParent().setVisible(false);
                        starIterator.remove();
                        activity.starsCollected++;
                        // Keeps the text up to and including the character after the colon, then
                        // appends the new count; with the colon at index 5, the first 7 characters
                        // are kept.
                        activity.starsText.setText(activity.starsText
                                .getText().subSequence(
                                        0,
                                        activity.starsText.getText().toString().indexOf(":") + 2)
                                + String.valueOf(activity.starsCollected));
                    }
                }
            }

            if (finishArea.collidesWith(activity.ballSprite) && activity.gameOverCount == 0) {
                if (GameUtils.getBooleanPreference(
                        activity, "audio")) {
                    activity.completeSound.play();
                }
                activity.gameOverCount++;
                // This path only runs when the count was 0, so it is 1 here and the block runs
                // once per stage.
                if (activity.gameOverCount == 1) {
                    /*Stoppping the countdown*/
                    activity.stageTimer.cancel();
                    
                    // The stage timer is cancelled first so its onFinish cannot mark a timeout
                    // after the finish; the walls timer may be absent and is only cancelled when
                    // present.
                    if (activity.wallsTimer != null) {
                        activity.wallsTimer.cancel();
                    }

                    final Text finishText = new Text(160, 216,
                            activity.largeFont,
                            activity.getString(R.string.well_done),
                            activity.getVertexBufferObjectManager());

                    // GameOverRunnable compares against this string to choose the success path.
                    activity.gameOverText =
                            activity.getString(R.string.stage_completed);
                    finishText.setScale(0.5f);
                    finishText.setColor(Color.CYAN);

                    /*Attaching the text to the scene*/
                    activity.gameOverModifier.reset();
                    // The shared end modifier is reset before it is registered, so it replays from
                    // the start on this text.
                    finishText.registerEntityModifier(activity.gameOverModifier);
                    activity.scene.attachChild(finishText);

                    activity.moveBall(0, 9, true);

                    // Parse the remaining time
                    final String timeStr =
                            activity.timerText.getText().toString();
                    // The timer shows text like "08.0s", possibly with a locale comma as decimal
                    // separator; cutting at the last 's' and turning commas into dots gives
                    // "08.0", which parses to 8.0f. The text must contain an 's', because
                    // lastIndexOf returning -1 would make substring throw.
                    final String realTime =
                            timeStr.substring(0, timeStr.lastIndexOf("s"))
                                    .replace(",", ".");
                    // If the text cannot be parsed, 11.0f is saved as the time.
                    float savedTime = 11.0f;
                    try {
                        savedTime = Float.parseFloat(realTime);
                    } catch (final NumberFormatException e) {
                        // Do nothing
                    }

                    // Stars games keep the displayed time text and store this run's stars count;
                    // other games save a per-level stage result.
                    if (activity.starsGame) {
                        // Save time
                        activity.savedTimeText =
                                activity.timerText.getText().toString();
                        
                        // Tracking stars game score
                        if (activity.isSignedIn()) {
                            activity.getGamesClient().submitScore(activity.getString(R.string.stars_game),
                                    activity.starsCollected);
                        }
                        GameUtils
                                .savePreference(activity,
                                        "stars",
                                        activity.starsCollected);
                    } else {
                        // Tracking first levels completed
                        if (activity.isSignedIn()) {
                            // First completion of this level
                            if (GameUtils.getStageTime(activity, activity.stageDataList
                                    .get(activity.stageIndex).getLevelId(),
                                    0, 
                                    0) == 0f
                                    && GameUtils.getStageTime(activity, activity.stageDataList
                                            .get(activity.stageIndex).getLevelId(),
                                            0,
                                            1) == 0f) {
                                // A level counts as first completed when no time is stored for it
                                // under the argument pairs 0/0 and 0/1 (the positions that get
                                // mode and difficulty elsewhere). These checks must run before
                                // saveStageResult below, or they could read back the result just
                                // stored.
                                if (activity.stageIndex == 2) {
                                    // Unlocked stars mode
                                    activity.getGamesClient().unlockAchievement(
                                            activity.getString(R.string.stars_game_unlocked));
                                }

                                // Stage indexes form zones of six (0–5, 6–11, 12–17, 18–23); an
                                // index of 24 or more increments no zone achievement. For example,
                                // stageIndex 13 increments the moving walls achievement.
                                if (activity.stageIndex < 6) {
                                    // Ghost balls zone completed :)
                                    activity.getGamesClient().incrementAchievement(
                                            activity.getString(R.string.ghost_balls_zone),
                                            1);
                                } else if (activity.stageIndex >= 6
                                        && activity.stageIndex < 12) {
                                    // Night zone completed
                                    activity.getGamesClient().incrementAchievement(
                                            activity.getString(R.string.night_zone),
                                            1);
                                } else if (activity.stageIndex >= 12
                                        && activity.stageIndex < 18) {
                                    // Moving walls zone completed
                                    activity.getGamesClient().incrementAchievement(
                                            activity.getString(R.string.moving_walls_zone),
                                            1);
                                } else if (activity.stageIndex >= 18
                                        && activity.stageIndex < 24) {
                                    // Springs zone completed
                                    activity.getGamesClient().incrementAchievement(
                                            activity.getString(R.string.springs_zone),
                                            1);
                                }
                            }

                            // Levels completed
                            if (GameUtils.getIntPreference(activity, "difficulty") == 0
                                    && GameUtils.getStageTime(activity, activity.stageDataList
                                            .get(activity.stageIndex).getLevelId(),
                                            0,
                                            0) == 0f) {
                                // Difficulty achievements need difficulty 0 (easy) or 1 (normal)
                                // and no stored time for mode 0 at that difficulty; other
                                // difficulties increment neither.
                                activity.getGamesClient().incrementAchievement(
                                        activity.getString(R.string.easy_level_completed),
                                        1);
                            }
                            if (GameUtils.getIntPreference(activity, "difficulty") == 1
                                    && GameUtils.getStageTime(activity, activity.stageDataList
                                            .get(activity.stageIndex).getLevelId(),
                                            0, 
                                            1) == 0f) {
                                activity.getGamesClient().incrementAchievement(
                                        activity.getString(R.string.normal_level_completed),
                                        1);
                            }
                        }

                        // Stage is completed
                        GameUtils
                                .saveStageResult(activity,
                                        new StageResult(activity.stageDataList
                                                .get(activity.stageIndex).getLevelId(),
                                                savedTime,
                                                GameUtils.getIntPreference(activity, "mode"),
                                                GameUtils.getIntPreference(activity,
                                                        "difficulty")));
                    }
                    // The timer text is cleared only after the remaining time has been read from
                    // it.
                    activity.timerText.setText("");
                }
            }
        }
    }

}
