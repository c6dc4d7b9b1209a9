/*
 * Hides the labyrinth activity's ad view as a Runnable, keeping its layout space because INVISIBLE
 * is used rather than GONE.
 */
package es.norvomex.banshee.labyrinth2;

import android.view.View;

class HideViewRunnable implements Runnable {

    /** Main activity. */
    final LabyrinthActivity activity;

    HideViewRunnable(final LabyrinthActivity pLabyrinthActivity) {
        activity = pLabyrinthActivity;
    }

    @Override
    public void run() {
        // used to make the layout disappear
        if (activity.adView != null) {
            // The null check skips the work when no ad view exists.
            activity.adView.setVisibility(View.INVISIBLE);
        }
    }

}
