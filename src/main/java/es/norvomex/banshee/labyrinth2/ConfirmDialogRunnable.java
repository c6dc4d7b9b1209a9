/*
 * Shows the stage activity's repeat dialog and wires its two buttons, passing the chosen stage
 * number to the OK listener and passing itself to the cancel listener, which reaches the activity
 * through this object.
 */
package es.norvomex.banshee.labyrinth2;

import android.widget.Button;

class ConfirmDialogRunnable implements Runnable {

    /** Stage number. */
    private final Integer stageNumber;

    /** Enclosing class. */
    final StagesActivity activity;

    ConfirmDialogRunnable(final StagesActivity pStagesActivity,
            final Integer pStageNumber) {
        activity = pStagesActivity;
        stageNumber = pStageNumber;
    }

    @Override
    public void run() {
        activity.repeatDialog.show();
        activity.mainMusic.play();
        final Button okButton = (Button) activity.repeatDialog
                .findViewById(R.id.dialogButtonOK);
        // A new listener is set on each run, replacing any earlier one on the same button, so OK
        // acts on the latest stage number.
        okButton.setOnClickListener(new ConfirmOkListener(this, stageNumber));

        final Button cancelButton = (Button) activity.repeatDialog
                .findViewById(R.id.dialogButtonNo);
        cancelButton.setOnClickListener(new ConfirmCancelListener(this));
    }

}
