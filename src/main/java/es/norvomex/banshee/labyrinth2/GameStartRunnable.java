/*
 * Starts play by clearing the scene, loading the stage into it and then switching the music to the
 * game track.
 */
package es.norvomex.banshee.labyrinth2;

import es.norvomex.banshee.labyrinth2.util.GameUtils;

class GameStartRunnable implements Runnable {
  final LabyrinthActivity activity;

  GameStartRunnable(LabyrinthActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.clearScene(false);
    activity.loadStage();
    GameUtils.updateMusic(activity, R.raw.game, false);
  }
}
