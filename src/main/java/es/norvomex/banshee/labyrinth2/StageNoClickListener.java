/*
 * Handles the repeat dialog's No button by playing the sound, closing the dialog and starting the
 * engine again only if it is stopped.
 */
package es.norvomex.banshee.labyrinth2;

import android.view.View;

class StageNoClickListener implements View.OnClickListener {
  final StageDialogRunnable parent;

  StageNoClickListener(StageDialogRunnable stageDialog) {
    parent = stageDialog;
  }

  @Override
  public void onClick(View view) {
    parent.activity.mainSound.play();
    parent.activity.repeatDialog.dismiss();

    if(!parent.activity.getEngine().isRunning())
      parent.activity.getEngine().start();
  }
}
