package es.norvomex.banshee.labyrinth2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import es.norvomex.banshee.labyrinth2.util.GameUtils;

/**
 * Rate button of the rate dialog: opens the game's store page and shows the success dialog.
 */
class RateOkListener implements View.OnClickListener {
    final LabyrinthActivity activity;

    RateOkListener(LabyrinthActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.rateDialog.dismiss();
        activity.mainSound.play();
        // RATE is turned off before leaving for the store, so later goals go straight to the
        // success dialog.
        GameUtils.savePreference(activity, "RATE", false);
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // No store app: the success dialog still follows
        }
        // Shown whether or not the store opened, because the catch only swallows a missing store
        // app.
        activity.successDialog.show();
        activity.mainSound.play();
    }
}
