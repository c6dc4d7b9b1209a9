/*
 * Dismisses the fail dialog, plays the main sound and calls resetStage, the same reset the success
 * dialog's replay handler uses.
 */
package es.norvomex.banshee.labyrinth2;

import android.view.View;

class RetryStageClickListener implements View.OnClickListener {
    final LabyrinthActivity activity;

    RetryStageClickListener(LabyrinthActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.failDialog.dismiss();
        activity.mainSound.play();
        activity.resetStage();
    }
}
