/*
 * Click handler for the back dialog: it closes that dialog and plays the activity's main sound,
 * and does nothing else.
 */
package es.norvomex.banshee.labyrinth2;

import android.view.View;

class DismissExitClickListener implements View.OnClickListener {
    final LabyrinthActivity activity;

    DismissExitClickListener(LabyrinthActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.backDialog.dismiss();
        activity.mainSound.play();
    }
}
