/*
 * Builds and shows a warning dialog from the touch_warn_dialog layout, gives its text the
 * activity's typeface and attaches an OK listener that receives both this runnable and the dialog.
 * Music playback is resumed once the dialog is shown.
 */
package es.norvomex.banshee.labyrinth2;

import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import es.norvomex.banshee.labyrinth2.util.GameUtils;

class TouchWarnRunnable implements Runnable {

    /** Main activity. */
    final StagesActivity activity;

    TouchWarnRunnable(final StagesActivity pStagesActivity) {
        activity = pStagesActivity;
    }

    @Override
    public void run() {
        // A fresh dialog is created on every run, so each call gives the OK listener its own
        // instance to act on.
        final Dialog warnTouchDialog = GameUtils.createDialog(activity,
                R.layout.touch_warn_dialog, true);
        ((TextView) warnTouchDialog.findViewById(R.id.textDialogWarn))
                .setTypeface(activity.typeface);
        final Button okButton = (Button) warnTouchDialog
                .findViewById(R.id.dialogButtonOK);
        okButton.setOnClickListener(new TouchWarnOkListener(this, warnTouchDialog));
        warnTouchDialog.show();
        activity.mainMusic.play();
    }

}
