package es.norvomex.banshee.labyrinth2;

import java.text.DecimalFormat;

import org.andengine.entity.modifier.DelayModifier;

/**
 * Runnable that creates and starts the stage countdown.
 */
class TimerStarter implements Runnable {
    
    /** Main activity. */
    final LabyrinthActivity activity;
    
    /** Modifier. */
    private final DelayModifier modifier;

    /** Total time in milliseconds. */
    private final int totalTime;
    
    /**
     * @param pLabyrinthActivity
     *            the main activity
     * @param pTotalTime
     *            the total time in milliseconds
     * @param pModifier
     *            the delay modifier
     */
    TimerStarter(final LabyrinthActivity pLabyrinthActivity, final int pTotalTime,
            final DelayModifier pModifier) {
        activity = pLabyrinthActivity;
        totalTime = pTotalTime;
        modifier = pModifier;
    }
 
    public void run() {
        final DecimalFormat decimalFormat = new DecimalFormat("00.0");
        activity.stageTimer = new StageCountdownTimer(this, totalTime,
                100, modifier, decimalFormat).start();
    }
}
