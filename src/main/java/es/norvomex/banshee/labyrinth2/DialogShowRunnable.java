/*
 * Shows the activity's touch-warning dialog and plays its main sound together.
 */
package es.norvomex.banshee.labyrinth2;

class DialogShowRunnable implements Runnable {
  final LabyrinthActivity activity;

  DialogShowRunnable(LabyrinthActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.touchWarnDialog.show();
    activity.mainSound.play();
  }
}
