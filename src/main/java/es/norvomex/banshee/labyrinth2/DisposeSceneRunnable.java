/*
 * Runnable that clears the activity's scene by calling clearScene with true each time it runs.
 */
package es.norvomex.banshee.labyrinth2;

class DisposeSceneRunnable implements Runnable {

    final LabyrinthActivity activity;

    DisposeSceneRunnable(LabyrinthActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.clearScene(true);
    }
}
