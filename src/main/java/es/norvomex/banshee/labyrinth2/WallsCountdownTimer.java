/*
 * A one-shot countdown whose ticks do nothing; when it ends, it hands the owning activity's
 * deferred runnable to the update thread.
 */
package es.norvomex.banshee.labyrinth2;

import android.os.CountDownTimer;

class WallsCountdownTimer extends CountDownTimer {

    final TimerCreateRunnable owner;

    WallsCountdownTimer(TimerCreateRunnable owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    public void onTick(long millisUntilFinished){}

    public void onFinish() {
        owner.activity.runOnUpdateThread(owner.activity.getDeferredRunnable());
    }
}
