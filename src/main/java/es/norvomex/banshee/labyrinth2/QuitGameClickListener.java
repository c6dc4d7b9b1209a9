/*
 * Click handler on the success dialog that closes it, plays the main sound, pauses the game and
 * then returns to the menu.
 */
package es.norvomex.banshee.labyrinth2;

import android.view.View;

class QuitGameClickListener implements View.OnClickListener {
    final LabyrinthActivity activity;

    QuitGameClickListener(LabyrinthActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.successDialog.dismiss();
        activity.mainSound.play();
        activity.onPauseGame();
        activity.returnToMenu();
    }
}
