/*
 * Drives the stage clock. Each tick releases the ball once the start delay has finished and shows
 * the remaining seconds; finishing marks a timeout. It shares state through the activity held by
 * the TimerStarter, including ballReady, timerText, gameOverText and the shared end modifier.
 */
package es.norvomex.banshee.labyrinth2;

import android.os.CountDownTimer;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import java.text.DecimalFormat;

import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;

import es.norvomex.banshee.labyrinth2.util.GameUtils;

/**
 * Timer tick logic for the stage timer.
 */
class StageCountdownTimer extends CountDownTimer {

    /** Timer starter. */
    final TimerStarter starter;
    
    /** Decimal format. */
    private final DecimalFormat format;

    private final DelayModifier delayModifier;

    /**
     * @param pTimerStarter
     *            the timer starter
     * @param pMillisInFuture
     *            the millis in future
     * @param pCountDownInterval
     *            the countdown interval
     * @param pModifier
     *            the delay modifier
     * @param pDecimalFormat
     *            the decimal format
     */
    StageCountdownTimer(final TimerStarter pTimerStarter, final long pMillisInFuture,
            final long pCountDownInterval, final DelayModifier pModifier,
            final DecimalFormat pDecimalFormat) {
        super(pMillisInFuture, pCountDownInterval);
        starter = pTimerStarter;
        delayModifier = pModifier;
        format = pDecimalFormat;
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        // Start the ball movement
        if (delayModifier != null && delayModifier.isFinished()
                && starter.activity.ballReady) {
            // ballReady is cleared below, so the ball turns dynamic and the go sound plays only on
            // the first tick after the delay ends.
            starter.activity.ballBody.setType(BodyType.DynamicBody);
            if (GameUtils.getBooleanPreference(
                    starter.activity, "audio")) {
                starter.activity.goSound.play();
            }
            starter.activity.ballReady = false;
        }

        // Remaining time appears only after the delay: 8000 ms left gives 8.0, which the "00.0"
        // pattern from TimerStarter formats as "08.0s". LabyrinthUpdateHandler parses this text
        // back.
        if (delayModifier == null || delayModifier.isFinished()) {
            starter.activity.timerText.setText(format.format(millisUntilFinished / 1000.0F) + "s");
        }
    }

    @Override
    public void onFinish() {
        starter.activity.timerText.setText("");
        // Setting game_over makes GameOverRunnable take the failure path.
        starter.activity.gameOverText =
                starter.activity.getString(R.string.game_over);
        starter.activity.moveBall(0, 9, true);
        // With animations on, the timeout text runs the shared end modifier; with them off,
        // showFailure is called at once.
        if (GameUtils.getBooleanPreference(
                starter.activity, "animations")) {
            final Text timeoutText = new Text(60, 216,
                    starter.activity.largeFont,
                    starter.activity.getString(R.string.timeout),
                    starter.activity.vertexBufferManager);
            timeoutText.setScale(0.5f);
            timeoutText.setColor(Color.RED);
            starter.activity.gameOverModifier.reset();
            timeoutText.registerEntityModifier(starter.activity.gameOverModifier);
            starter.activity.scene.attachChild(timeoutText);
        } else {
            starter.activity.showFailure();
        }
    }

}
