/*
 * Shows the repeat dialog with a sound and wires its two buttons: OK resumes play at the given
 * stage, while No closes the dialog and restarts a stopped engine.
 */
package es.norvomex.banshee.labyrinth2;

import android.widget.Button;

class StageDialogRunnable implements Runnable {
  final LabyrinthActivity activity;

  /**
   * Passed unchanged to the OK button's listener.
   */
  private final Integer stage;
  StageDialogRunnable(LabyrinthActivity activity, Integer stage) {
    this.activity = activity;
    this.stage = stage;
  }

  @Override
  public void run() {
    activity.repeatDialog.show();
    activity.mainSound.play();

    ((Button)activity.repeatDialog.findViewById(R.id.dialogButtonOK)).setOnClickListener(new StageOkClickListener(this, stage));
    ((Button)activity.repeatDialog.findViewById(R.id.dialogButtonNo)).setOnClickListener(new StageNoClickListener(this));
  }
}
