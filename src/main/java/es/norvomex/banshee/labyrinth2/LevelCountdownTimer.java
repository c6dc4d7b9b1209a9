package es.norvomex.banshee.labyrinth2;

import android.os.CountDownTimer;

class LevelCountdownTimer extends CountDownTimer {

    final TimerCreateRunnable activity;

    LevelCountdownTimer(TimerCreateRunnable activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    public void onTick(long millisUntilFinished){}

    public void onFinish() {
        activity.activity.runOnUpdateThread(activity.activity.getDeferredRunnable());
    }
}
