/*
 * Dismisses the success dialog, plays the main sound, and restarts the current stage through the
 * activity's resetStage.
 */
package es.norvomex.banshee.labyrinth2;

import android.view.View;

class PlayAgainClickListener implements View.OnClickListener {
    final LabyrinthActivity activity;

    PlayAgainClickListener(LabyrinthActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.successDialog.dismiss();
        activity.mainSound.play();
        activity.resetStage();
    }
}
