/*
 * Click handler that closes the back dialog, plays the main sound, then asks the activity to
 * return to the menu.
 */
package es.norvomex.banshee.labyrinth2;

import android.view.View;

class ExitYesClickListener implements View.OnClickListener {
    final LabyrinthActivity activity;

    ExitYesClickListener(LabyrinthActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.backDialog.dismiss();
        activity.mainSound.play();
        // This runs last, after the dialog is closed and the sound has started.
        activity.returnToMenu();
    }
}
