/*
 * Main menu that builds three full-screen dialogs (main, scores and settings) in onCreate, wires
 * their controls to listener classes, and loads ads in them only when Play services report
 * success. On resume it shows the main dialog; on pause it dismisses whichever dialog activeDialog
 * names, and musicWasPlaying decides whether menu music is restarted. After sign-in,
 * onSignInSucceeded submits the stored star score and, while cloudLoaded is false, calls the
 * app-state client with key 0. The two a callbacks then merge local and remote StatsTracker data
 * and write the merged bytes back. unlockAchievements works from the completed-stage counts that
 * updateStarGameButton computes.
 */
package es.norvomex.banshee.labyrinth2.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.SignInButton;

import es.norvomex.banshee.labyrinth2.R;
import es.norvomex.banshee.labyrinth2.util.GameUtils;
import es.norvomex.banshee.labyrinth2.util.GamesClientHelper;
import es.norvomex.banshee.labyrinth2.util.StatsTracker;

import java.util.Iterator;

/**
 * Main menu activity with the scores and settings dialogs. Syncs achievements, leaderboards and the cloud save.
 */
public class MainActivity extends GamesBaseActivity implements com.google.android.gms.a.n {

    /**
     * Static, so it outlives a single MainActivity instance; onCreate releases any player left
     * from an earlier instance before creating its own.
     */
    static MediaPlayer music = null;
    /**
     * onPause reads this value: 0 dismisses the main dialog, 1 the scores dialog, and any other
     * value the settings dialog. onResume sets it back to 0.
     */
    static int activeDialog = 0;
    Dialog mainDialog, scoresDialog, settingsDialog;

    int // Levels completed on each difficulty
    easyCompleted = 0,
    normalCompleted = 0;

    private Button
    playButton, scoresButton, settingsButton, signOutButton, starGameButton;
    /**
     * Has three states. onPause treats null like true, while onResume and onRestart restart music
     * only on true. Example: on the first pause the value is null, so music is updated with true
     * and the field becomes true; the next onResume then restarts the music.
     */
    Boolean musicWasPlaying;
    final int
    signInRequestCode = 5000,
    gamesRequestCode = 5001;
    private StatsTracker snapshot;
    /**
     * Set only by the status callback on status 0 or 2002. Until then, each successful sign-in
     * shows the loading dialog and asks the app-state client again.
     */
    boolean cloudLoaded = false;
    /**
     * Created in onStart and dismissed and nulled in onStop, so the sign-in and status callbacks
     * check for null before using it.
     */
    ProgressDialog loadingDialog = null;

    /**
     * Constructor.
     */
    public MainActivity() {
        // Both client flags are combined with a bitwise OR and stored through setClientFlags
        // before GameBaseActivity.onCreate passes them to the helper's setup.
        super(GamesClientHelper.CLIENT_GAMES | GamesClientHelper.CLIENT_APPSTATE);
    }

    /**
     * Activity create event.
     *
     * @param savedInstanceState The previous state of the activity, if present
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features and flags have to be set before any content is added, so these calls
        // come before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        snapshot = new StatsTracker(); // Ensure not null before signing in
        if (music != null)
            music.release(); // The menu this one replaces keeps no player
        music = MediaPlayer.create(this, R.raw.main);

        // Set saved language
        GameUtils.setLocale(getBaseContext(), GameUtils.getStringPreference(this, "language"));
        // The layout is inflated after setLocale, so its strings come out in the saved language.
        setContentView(R.layout.main);
        final Typeface font = Typeface.createFromAsset(getAssets(), "font/Mouthbrebb.ttf");

        // Start menu music if appropriate
        if (GameUtils.getBooleanPreference(this, "music"))
            GameUtils.updateMusic(this, R.raw.labyrinth_main, false);

        // Store the default mode and difficulty if none are saved yet
        int saved = GameUtils.getIntPreference(this, "mode");
        // getIntPreference returning -1 is taken as nothing stored. Writing 0 here means the
        // difficulty switch further down finds 0 and checks the easy button on a first run.
        if (saved == -1) {
            GameUtils.savePreference(this, "mode", 0);
        }
        saved = GameUtils.getIntPreference(this, "difficulty");
        if (saved == -1) {
            GameUtils.savePreference(this, "difficulty", 0);
        }
        mainDialog = createDialog(mainDialog, R.layout.main_dialog);
        // updateSignInBars reads views of mainDialog, so it can only run once the dialog has been
        // created on the line above.
        updateSignInBars();
        SignInButton signInButton = (SignInButton) mainDialog.findViewById(R.id.sign_in_button);
        signInButton.a(2, 0);
        signOutButton = (Button) mainDialog.findViewById(R.id.sign_out_button);

        signInButton.setOnClickListener(new SignInClickListener(this));
        signOutButton.setOnClickListener(new SignOutClickListener(this));
        scoresButton = (Button) mainDialog.findViewById(R.id.dialogScores);
        playButton = (Button) mainDialog.findViewById(R.id.dialogPlay);
        settingsButton = (Button) mainDialog.findViewById(R.id.dialogSettings);
        starGameButton = (Button) mainDialog.findViewById(R.id.dialogStarGame);
        playButton.setTypeface(font);
        scoresButton.setTypeface(font);
        settingsButton.setTypeface(font);
        starGameButton.setTypeface(font);
        playButton.setOnClickListener(new StartGameClickListener(this));
        scoresButton.setOnClickListener(new ShowScoresDialogClickListener(this));
        settingsButton.setOnClickListener(new ShowSettingsDialogClickListener(this));
        // updateStarGameButton calls setEnabled on starGameButton, so the button must be looked up
        // first.
        updateStarGameButton();
        starGameButton.setOnClickListener(new StartStarsGameClickListener(this));

        // Ads are only loaded when Google Play services are available
        int servicesStatus = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
        if (servicesStatus == ConnectionResult.SUCCESS) {
            ((AdView) mainDialog.findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        }

        scoresDialog = createDialog(scoresDialog, R.layout.scores_dialog);
        final Button leaderBoardsButton = (Button) scoresDialog.findViewById(R.id.dialogLeaderboards);
        final Button achievementsButton = (Button) scoresDialog.findViewById(R.id.dialogAchievements);
        leaderBoardsButton.setTypeface(font);
        achievementsButton.setTypeface(font);
        leaderBoardsButton.setOnClickListener(new ShowLeaderboardsClickListener(this));
        achievementsButton.setOnClickListener(new ShowAchievementsClickListener(this));
        Button backButton = (Button) scoresDialog.findViewById(R.id.dialogBack);
        backButton.setOnClickListener(new BackToMenuClickListener(this));
        if (servicesStatus == ConnectionResult.SUCCESS) {
            AdView adView = (AdView) scoresDialog.findViewById(R.id.adView);
            adView.loadAd(new AdRequest.Builder().build());
        }

        settingsDialog = createDialog(settingsDialog, R.layout.settings_dialog);
        // From here to the end of onCreate, the local CheckBox named music hides the static
        // MediaPlayer field of the same name.
        CheckBox
                audio = (CheckBox) settingsDialog.findViewById(R.id.chkAudio),
                music = (CheckBox) settingsDialog.findViewById(R.id.chkMusic);
        RadioGroup
                languageGroup = (RadioGroup) settingsDialog.findViewById(R.id.languageGroup),
                difficultyGroup = (RadioGroup) settingsDialog.findViewById(R.id.difficultyGroup);
        Button back = (Button) settingsDialog.findViewById(R.id.back);
        // Check states are set before the listeners are attached further down, so restoring the
        // saved values here triggers none of them.
        if (GameUtils.getBooleanPreference(this, "music")) {
            music.setChecked(true);
        }
        if (GameUtils.getBooleanPreference(this, "audio")) {
            audio.setChecked(true);
        }

        languageGroup.clearCheck();
        String
                language = GameUtils.getStringPreference(this, "language");
        // Case is ignored; any stored value other than "es" or "en" selects the galician button.
        if (language.equalsIgnoreCase("es")) {
            languageGroup.check(R.id.spanish);
        } else if (language.equalsIgnoreCase("en")) {
            languageGroup.check(R.id.english);
        } else {
            languageGroup.check(R.id.galician);
        }
        difficultyGroup.clearCheck();
        // A stored difficulty other than 0 or 1 leaves the group with nothing checked after
        // clearCheck.
        switch (GameUtils.getIntPreference(this, "difficulty")) {
            case 0:
                difficultyGroup.check(R.id.easyDifficulty);
                break;
            case 1:
                difficultyGroup.check(R.id.normalDifficulty);
                break;
            default:
        }
        TextView
                lang = (TextView) settingsDialog.findViewById(R.id.languageText),
                diff = (TextView) settingsDialog.findViewById(R.id.difficultyText);
        back.setTypeface(font);
        audio.setTypeface(font);
        music.setTypeface(font);
        lang.setTypeface(font);
        diff.setTypeface(font);
        audio.setOnCheckedChangeListener(new AudioCheckedListener(this));
        music.setOnCheckedChangeListener(new MusicToggleListener(this));
        languageGroup.setOnCheckedChangeListener(new LanguageChangeListener(this));
        difficultyGroup.setOnCheckedChangeListener(new DifficultyChangeListener(this));
        back.setOnClickListener(new ReturnToMenuClickListener(this));
        if (servicesStatus == ConnectionResult.SUCCESS) {
            AdView adView = (AdView) settingsDialog.findViewById(R.id.adView);
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Enables the star game button once three levels are completed on either difficulty.
     */
    private void updateStarGameButton() {
        // The counters are reset because onRestart calls this method again; without the reset, the
        // counts would keep growing across restarts.
        easyCompleted = 0;
        normalCompleted = 0;
        // Count completed levels on each difficulty
        for (int i = 1; i <= 24; i++) {
            // A stage counts as completed when getStageTime returns a nonzero value. The last
            // argument 0 feeds easyCompleted and 1 feeds normalCompleted, for stages 1 through 24.
            if (GameUtils.getStageTime(this, i, 0, 0) != 0)
                easyCompleted++;
            if (GameUtils.getStageTime(this, i, 0, 1) != 0)
                normalCompleted++;
        }
        // Either count reaching 3 is enough. For example, 2 easy and 3 normal stages done enables
        // the button, while 2 and 2 does not.
        if (easyCompleted >= 3 || normalCompleted >= 3) {
            starGameButton.setEnabled(true);
        }
    }

    /**
     * Creates a full-screen dialog with the given layout.
     *
     * @return The newly created dialog
     */
    private Dialog createDialog(Dialog dialog, int resId) {
        // The dialog argument is replaced by a new Dialog, so callers must store the returned
        // value.
        dialog = new Dialog(this, android.R.style.Theme_NoTitleBar_Fullscreen);
        // A ColorDrawable of 0 is fully transparent, so only the layout's own content is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(resId);
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        dialog.setOnCancelListener(new ExitDialogCancelListener(this));
        return dialog;
    }

    /**
     * Activity destroy event.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Passes true, the same flag onPause uses when it updates the music.
        GameUtils.updateMusic(this, R.raw.labyrinth_main, true);
    }

    /**
     * Restart event.
     */
    @Override
    public void onRestart() {
        // For languages changing, re-assign text
        super.onRestart();
        playButton.setText(getString(R.string.play));
        settingsButton.setText(getString(R.string.settings));
        signOutButton.setText(getString(R.string.sign_out));
        scoresButton.setText(getString(R.string.scores));
        starGameButton.setText(getString(R.string.star_game));

        // Start menu music again and reload options
        if (musicWasPlaying != null && musicWasPlaying) {
            GameUtils.updateMusic(this, R.raw.labyrinth_main, false);
        }
        // Recounts completed stages so the star game button reflects stages finished while the
        // menu was in the background.
        updateStarGameButton();
    }

    /**
     * Pause event.
     */
    @Override
    protected void onPause() {
        super.onPause();

        // After this branch runs, musicWasPlaying is true, so a later onResume or onRestart
        // restarts the music.
        if (musicWasPlaying == null || musicWasPlaying) {
            GameUtils.updateMusic(this, R.raw.labyrinth_main, true);
            musicWasPlaying = true;
        }
        if (activeDialog == 0) {
            mainDialog.dismiss();
            music.start();
        } else if (activeDialog == 1) {
            scoresDialog.dismiss();
            music.start();
        } else {
            settingsDialog.dismiss();
            music.start();
        }
    }

    /**
     * Pressing back asks whether to close the application.
     */
    @Override
    public void onBackPressed() {
        // The main dialog is closed first so it does not sit under the confirmation alert.
        mainDialog.dismiss();

        // The alert cannot be cancelled, so the user must pick a button. The positive button is
        // labelled "no" and shows the menu again, while the negative one is labelled "yes" and
        // finishes the activity.
        new AlertDialog.Builder(this).setMessage(getString(R.string.exit_answer)).setCancelable(false).setPositiveButton(getString(R.string.no), new ShowMenuClickListener(this)).setNegativeButton(getString(R.string.yes), new FinishActivityClickListener(this)).show();
    }

    /**
     * Resume event.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Start menu music again and show main dialog
        if (musicWasPlaying != null && musicWasPlaying) {
            GameUtils.updateMusic(this, R.raw.labyrinth_main, false);
        } else
            musicWasPlaying = null;
        mainDialog.show();
        music.start();
        // Resets to 0 to match the main dialog that was just shown, which is what onPause will
        // dismiss.
        activeDialog = 0;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A fresh progress dialog is built on each start, because onStop dismisses and drops the
        // previous one.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getString(R.string.loading_from_cloud));

        EasyTracker.getInstance().activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        EasyTracker.getInstance().activityStop(this);
    }

    @Override
    public void onSignInFailed() {
        signedOut = true;
    }

    @Override
    protected void updateSignInBars() {
        // Skips the update when mainDialog's layout has no sign-in bar. signedOut chooses which of
        // the two bars is visible.
        if (mainDialog.findViewById(R.id.sign_in_bar) != null) {
            mainDialog.findViewById(R.id.sign_in_bar).setVisibility(signedOut ? View.VISIBLE : View.GONE);
            mainDialog.findViewById(R.id.sign_out_bar).setVisibility(signedOut ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Submits the stored stars, loads the achievements and, once per run, the cloud save.
     */
    @Override
    public void onSignInSucceeded() {
        signedOut = false;
        updateSignInBars();

        // A value of -1 means no star score is stored, so nothing is submitted.
        int stars = GameUtils.getIntPreference(this, "stars");
        if (stars != -1)
            getGamesClient().submitScore(getString(R.string.stars_game), stars);

        getGamesClient().a(new AchievementsLoadedCallback(this), false);

        // cloudLoaded stays false until the status callback succeeds, so each sign-in before that
        // shows the loading dialog and calls the app-state client with key 0 again.
        if (!cloudLoaded) {
            if (loadingDialog != null)
                loadingDialog.show();
            getAppStateClient().a(this, 0);
        }
    }

    /**
     * Takes the achievement buffer, the name of the requested achievement, the string resource id
     * used when incrementing it, and the new score. The first loop fills at most 7 slots, matching
     * each entry's a() against the loaded ids; slot i gets the entry equal to achievementIds[i].
     */
    void unlockAchievements(com.google.android.gms.games.a.b buffer, String achievement, int id, int score) {
        // Compare each achievement and operate on it separately
        Iterator iterator = buffer.iterator();

        // Save locks for all progressive categories
        String[] achievementIds = GameUtils.loadAchievementIds(this);
        com.google.android.gms.games.a.a current, achievements[] = new com.google.android.gms.games.a.a[7];

        while (iterator.hasNext()) {
            current = (com.google.android.gms.games.a.a) iterator.next();
            for (int i = 0; i < achievementIds.length; i++) {
                if (achievementIds[i].equals(current.a())) {
                    achievements[i] = current;
                    break;
                }
            }
            // Update achievements on achievement list if below current score
            // Easy level
            if (current.c().equalsIgnoreCase("Easy Level Completed"))
                if (easyCompleted > current.e()) {
                    // The increment is the gap between easyCompleted and e(). For example, e() of
                    // 2 with 5 easy stages done increments by 3, and nothing happens when e() is
                    // already 5 or more.
                    getGamesClient().incrementAchievement(current.a(), easyCompleted - current.e());
                }
            // Normal level
            if (current.c().equalsIgnoreCase("Normal Level Completed"))
                if (normalCompleted > current.e()) {
                    getGamesClient().incrementAchievement(current.a(), normalCompleted - current.e());
                }
        }
        // Add up the progressive achievements in order until the requested one is reached
        int totalScore = 0;
        for (com.google.android.gms.games.a.a item : achievements) {
            // Only slots whose b() is 1 take part. Every such slot before the requested one is
            // incremented by its full d(), and the loop returns as soon as the requested one is
            // handled.
            if (item.b() == 1) {
                totalScore += item.d();
                if (item.c().equalsIgnoreCase(achievement)) {
                    // Only increment when the new score beats the stored progress
                    if (item.e() < score && item.d() - totalScore + score - item.e() > 0) {
                        // This call uses getString(id) rather than the slot's own a() value.
                        getGamesClient().incrementAchievement(getString(id), item.d() - totalScore + score - item.e());
                    }
                    return;
                }
                getGamesClient().incrementAchievement(item.a(), item.d());
            }
        }
    }

    @Override
    public void a(int stateKey, String version, byte[] remoteData, byte[] localData) {
        // Merge both versions and resolve the conflict with the result
        snapshot = new StatsTracker(remoteData).merge(new StatsTracker(localData), this);
        getAppStateClient().a(this, 0, version, snapshot.toBytes());
    }

    @Override
    public void a(int statusCode, int stateKey, byte[] data) {
        // The loading dialog is dismissed for every status, before the switch decides what to do.
        if (loadingDialog != null)
            loadingDialog.dismiss();
        switch (statusCode) {
            case 0:
                // Merge the loaded cloud data with the local stats and upload the result
                snapshot.load(this);
                snapshot = snapshot.merge(new StatsTracker(data), this);
                getAppStateClient().a(0, snapshot.toBytes());
                // Only statuses 0 and 2002 set cloudLoaded; any other status leaves it false, so
                // the next successful sign-in asks again.
                cloudLoaded = true;
                break;
            case 2:
                handleSignInError(4);
                break;
            case 2002:
                // No cloud data yet: upload the local stats
                snapshot.load(this);
                getAppStateClient().a(0, snapshot.toBytes());
                cloudLoaded = true;
                break;
            default:
                break;
        }
    }
}
