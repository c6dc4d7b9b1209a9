package es.norvomex.banshee.labyrinth2;

import android.view.View;
import android.view.View.OnClickListener;

class ConfirmOkListener implements OnClickListener {

    /** Private reference to stage number. */
    private final Integer stageNumber;

    /** Enclosing class. */
    final ConfirmDialogRunnable owner;

    /**
     * Constructor.
     * 
     * @param pConfirmDialogRunnable
     *            the enclosing class
     * 
     * @param pStageNumber
     *            the stage number
     */
    ConfirmOkListener(final ConfirmDialogRunnable pConfirmDialogRunnable,
            final Integer pStageNumber) {
        owner = pConfirmDialogRunnable;
        stageNumber = pStageNumber;
    }

    @Override
    public void onClick(final View v) {
        owner.activity.repeatDialog.dismiss();
        owner.activity.startLabyrinth(stageNumber);
    }

}
