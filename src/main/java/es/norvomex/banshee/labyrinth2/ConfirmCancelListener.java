/*
 * Handles the No button of the stage repeat dialog: it resumes the music, closes the dialog and
 * restarts the engine if stopped, reaching the StagesActivity through its ConfirmDialogRunnable
 * owner.
 */
package es.norvomex.banshee.labyrinth2;

import android.view.View;
import android.view.View.OnClickListener;

class ConfirmCancelListener implements OnClickListener {

    /** Enclosing class. */
    final ConfirmDialogRunnable owner;

    ConfirmCancelListener(final ConfirmDialogRunnable pConfirmDialogRunnable) {
        owner = pConfirmDialogRunnable;
    }

    @Override
    public void onClick(final View v) {
        owner.activity.mainMusic.play();
        owner.activity.repeatDialog.dismiss();
        // The engine is started only when not running, so a cancel while the game still runs
        // leaves it as it is.
        if (!owner.activity.mEngine.isRunning()) {
            owner.activity.mEngine.start();
        }
    }

}
