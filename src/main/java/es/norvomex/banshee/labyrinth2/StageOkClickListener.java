/*
 * Handles the repeat dialog's OK button by closing the dialog and then resuming play at the stage
 * chosen when the dialog was opened.
 */
package es.norvomex.banshee.labyrinth2;

import android.view.View;

class StageOkClickListener implements View.OnClickListener {
  final StageDialogRunnable parent;

  private final Integer stage;
  StageOkClickListener(StageDialogRunnable stageDialog, Integer stage) {
    parent = stageDialog;
    this.stage = stage;
  }

  @Override
  public void onClick(View view) {
    parent.activity.repeatDialog.dismiss();
    parent.activity.resumeAtStage(stage);
  }
}
