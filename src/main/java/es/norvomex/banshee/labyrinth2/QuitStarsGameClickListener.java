/*
 * Quit handler for the stars success dialog. It dismisses the dialog, plays the main sound, and
 * then calls onPauseGame followed by returnToMenu, in that order.
 */
package es.norvomex.banshee.labyrinth2;

import android.view.View;

class QuitStarsGameClickListener implements View.OnClickListener {
    final LabyrinthActivity activity;

    QuitStarsGameClickListener(LabyrinthActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.starsSuccessDialog.dismiss();
        activity.mainSound.play();
        activity.onPauseGame();
        activity.returnToMenu();
    }
}
