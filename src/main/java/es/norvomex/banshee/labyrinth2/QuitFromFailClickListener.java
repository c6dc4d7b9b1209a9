/*
 * Quit handler for the fail dialog. It dismisses the dialog, plays the main sound, and then calls
 * onPauseGame followed by returnToMenu on the shared activity.
 */
package es.norvomex.banshee.labyrinth2;

import android.view.View;

class QuitFromFailClickListener implements View.OnClickListener {
    final LabyrinthActivity activity;

    QuitFromFailClickListener(LabyrinthActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.failDialog.dismiss();
        activity.mainSound.play();
        activity.onPauseGame();
        activity.returnToMenu();
    }
}
