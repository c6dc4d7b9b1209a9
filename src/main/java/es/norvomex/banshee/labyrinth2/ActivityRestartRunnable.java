package es.norvomex.banshee.labyrinth2;

class ActivityRestartRunnable implements Runnable {
  final LabyrinthActivity activity;

  ActivityRestartRunnable(LabyrinthActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.clearScene(false);
    activity.loadStage();
  }
}
