/*
 * Click handler for the stars success dialog. It dismisses that dialog, plays the main sound, and
 * then starts the next stage on the shared LabyrinthActivity.
 */
package es.norvomex.banshee.labyrinth2;

import android.view.View;

class ContinueClickListener implements View.OnClickListener {
    final LabyrinthActivity activity;

    ContinueClickListener(LabyrinthActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.starsSuccessDialog.dismiss();
        activity.mainSound.play();
        activity.startNextStage();
    }
}
