package es.norvomex.banshee.labyrinth2;

class EnableControlsRunnable implements Runnable {

    final LabyrinthActivity activity;

    EnableControlsRunnable(LabyrinthActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.clearScene(true);
    }
}
