/*
 * Runnable that clears the activity's scene, passing false, and then loads the stage, in that
 * order.
 */
package es.norvomex.banshee.labyrinth2;

class NextStageRunnable implements Runnable {
  final LabyrinthActivity activity;

  NextStageRunnable(LabyrinthActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.clearScene(false);
    activity.loadStage();
  }
}
