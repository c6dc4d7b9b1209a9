/*
 * Handles the resume button of the pause dialog. When the engine is stopped, it restarts the
 * engine, restores settings, closes the dialog and plays the main sound.
 */
package es.norvomex.banshee.labyrinth2;

import android.view.View;

class ResumeGameClickListener implements View.OnClickListener {

    final LabyrinthActivity activity;

    ResumeGameClickListener(LabyrinthActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // If the engine is already running, a tap does nothing, so repeated taps do not restore
        // settings or replay the sound.
        if(!activity.mEngine.isRunning()) {
            // Resume the engine and close the pause dialog
            activity.mEngine.start();
            activity.restoreSettings();
            activity.pauseDialog.dismiss();
            activity.mainSound.play();
        }
    }
}
