/*
 * Clears the scene with clearScene(false) and then calls startStoryMode, in that order.
 */
package es.norvomex.banshee.labyrinth2;

class ShowMapRunnable implements Runnable {

    final LabyrinthActivity activity;

    ShowMapRunnable(LabyrinthActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.clearScene(false);
        activity.startStoryMode();
    }
}
