/*
 * Decides what the player sees once a stage ends by branching on the activity's gameOverText. The
 * game-over string leads to a stars-result dialog or a failure dialog. Any other text leads to the
 * next stars stage, a rating prompt or a success dialog with a one-to-three star image. Before
 * that, while Google Play services are available, it alternates between loading and showing an
 * interstitial ad. All the state it reads and changes lives on the LabyrinthActivity.
 */
package es.norvomex.banshee.labyrinth2;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import es.norvomex.banshee.labyrinth2.util.GameUtils;

class GameOverRunnable implements Runnable {

    /** Main activity. */
    final LabyrinthActivity activity;

    GameOverRunnable(final LabyrinthActivity pLabyrinthActivity) {
        activity = pLabyrinthActivity;
    }

    @Override
    public void run() {
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity.getApplicationContext())
                == ConnectionResult.SUCCESS) {
            // Even counts load an interstitial ad, odd counts show it
            if (activity.adCount % 2 == 0) {
                // Ads stop loading once adCount passes the ad limit; an even adCount above the
                // limit is then never incremented, so no further ad is loaded or shown.
                if (activity.adCount <= GameUtils.getAdLimit()) {
                    final AdRequest adRequest = new AdRequest.Builder().build();
                    activity.interstitialAd.loadAd(adRequest);
                    activity.adCount++;
                }
            } else {
                // adCount advances even when the ad has not loaded, so the next call goes back to
                // the loading branch.
                if (activity.interstitialAd.isLoaded()) {
                    activity.interstitialAd.show();
                }
                activity.adCount++;
            }
        }

        // This string comparison is the only thing that separates failure from completion:
        // LabyrinthUpdateHandler sets stage_completed, and StageCountdownTimer sets game_over.
        if (activity.gameOverText.equals(activity.getString(R.string.game_over))) {
            if (activity.starsGame) {
                // Load the best stars in store
                int bestStars = GameUtils.getIntPreference(
                        activity, "stars");
                final TextView newRecordText = (TextView) activity.starsSuccessDialog
                        .findViewById(R.id.textNewRecord);
                boolean newRecord = false;
                // The check is strictly greater, so equalling the stored best (5 against 5) is not
                // a new record.
                if (activity.starsCollected > bestStars) {
                    newRecordText.setVisibility(View.VISIBLE);
                    newRecord = true;
                } else {
                    newRecordText.setVisibility(View.INVISIBLE);
                }
                // Collected stars
                ((TextView) activity.starsSuccessDialog.findViewById(R.id.textStars))
                        .setText(String.valueOf(activity.starsCollected));
                activity.starsSuccessDialog.show();

                // Save the stars
                activity.saveStars(newRecord);
            } else {
                activity.failDialog.show();
            }
            activity.mainSound.play();
        } else {
            if (activity.starsGame) {
                activity.startNextStage();
            } else {
                // While rating asks remain, the rating dialog replaces the success dialog, so no
                // stars image is shown in that case.
                if (GameUtils.getBooleanPreference(activity, "RATE")
                        && activity.rateAsksLeft > 0) {
                    activity.rateDialog.show();
                    activity.mainSound.play();
                } else {
                    // The star rating comes from the stored time for stage stageIndex + 1, under
                    // the current mode and difficulty preferences.
                    final int stars = 
                            GameUtils.getStars(
                                    GameUtils.getStageTime(activity,
                                            activity.stageIndex + 1, GameUtils.getIntPreference(activity,
                                                    "mode"),
                                            GameUtils.getIntPreference(activity,
                                                    "difficulty")));
                    final ImageView starsImage = (ImageView) activity.successDialog
                            .findViewById(R.id.stars);
                    final Resources resources = activity.getResources();
                    if (stars == 1) {
                        starsImage.setImageDrawable(resources
                                .getDrawable(R.drawable.stars1));
                    } else if (stars == 2) {
                        starsImage.setImageDrawable(resources
                                .getDrawable(R.drawable.stars2));
                    } else {
                        // Any rating other than 1 or 2, including 0, shows the three-star image.
                        starsImage.setImageDrawable(resources
                                .getDrawable(R.drawable.stars3));
                    }
                    activity.successDialog.show();
                    activity.mainSound.play();
                }
            }
        }
    }

}
