/*
 * Runnable that opens the activity's pause dialog and plays its main sound each time it is run.
 */
package es.norvomex.banshee.labyrinth2;

class ShowPauseDialogRunnable implements Runnable {

    final LabyrinthActivity activity;

    ShowPauseDialogRunnable(LabyrinthActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.pauseDialog.show();
        activity.mainSound.play();
    }
}
