package es.norvomex.banshee.labyrinth2;

class RestartLevelRunnable implements Runnable {

    final LabyrinthActivity activity;

    RestartLevelRunnable(LabyrinthActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.clearScene(false);
        activity.startStoryMode();
    }
}
