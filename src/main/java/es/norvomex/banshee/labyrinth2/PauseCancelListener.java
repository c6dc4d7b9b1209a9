/*
 * Cancel listener for a dialog: cancelling it pauses the game, then opens the back dialog and
 * plays the main sound, in that order.
 */
package es.norvomex.banshee.labyrinth2;

import android.content.DialogInterface;

class PauseCancelListener implements DialogInterface.OnCancelListener {
    final LabyrinthActivity activity;

    PauseCancelListener(LabyrinthActivity activity) {
        this.activity = activity;
    }

    public void onCancel(DialogInterface dialog) {
        activity.onPauseGame();
        activity.backDialog.show();
        activity.mainSound.play();
    }
}
