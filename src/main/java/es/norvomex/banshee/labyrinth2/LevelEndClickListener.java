/*
 * Click handler for the level success dialog. It dismisses the dialog, plays the main sound, and
 * then either leaves for the menu or starts the next stage, depending on stageIndex.
 */
package es.norvomex.banshee.labyrinth2;

import android.view.View;

class LevelEndClickListener implements View.OnClickListener {
    final LabyrinthActivity activity;

    LevelEndClickListener(LabyrinthActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.successDialog.dismiss();
        activity.mainSound.play();
        // If last level, quit, otherwise show next level
        if (activity.stageIndex == 23) {
            // onPauseGame runs before returnToMenu, the same order the other quit handlers use.
            activity.onPauseGame();
            activity.returnToMenu();
        } else {
            activity.startNextStage();
        }
    }
}
