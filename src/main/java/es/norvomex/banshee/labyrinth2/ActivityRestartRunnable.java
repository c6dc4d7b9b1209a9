package es.norvomex.banshee.labyrinth2;

class ActivityRestartRunnable implements Runnable {
  final LabyrinthActivity activity;

  ActivityRestartRunnable(LabyrinthActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    LabyrinthActivity.access$7400(activity, false);
    activity.loadStage();
  }
}
