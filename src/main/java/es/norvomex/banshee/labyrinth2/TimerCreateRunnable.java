/*
 * Creates the walls countdown timer, 10000 ms long with 1000 ms ticks, and stores it on the
 * activity without starting it.
 */
package es.norvomex.banshee.labyrinth2;

class TimerCreateRunnable implements Runnable {

    /** Main activity. */
    final LabyrinthActivity activity;

    TimerCreateRunnable(final LabyrinthActivity pLabyrinthActivity) {
        activity = pLabyrinthActivity;
    }

    @Override
    public void run() {
        activity.wallsTimer = new WallsCountdownTimer(this, 10000, 1000);
    }
}
