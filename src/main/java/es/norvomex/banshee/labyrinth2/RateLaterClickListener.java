/*
 * Dismisses the rate dialog, decrements rateAsksLeft and shows the success dialog in its place.
 * The main sound plays after each dialog change, so it plays twice per click.
 */
package es.norvomex.banshee.labyrinth2;

import android.view.View;

class RateLaterClickListener implements View.OnClickListener {
    final LabyrinthActivity activity;

    RateLaterClickListener(LabyrinthActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.rateDialog.dismiss();
        activity.mainSound.play();
        activity.rateAsksLeft--;
        activity.successDialog.show();
        activity.mainSound.play();
    }
}
