package es.norvomex.banshee.labyrinth2.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import es.norvomex.banshee.labyrinth2.R;

/**
 * Keeps the games and cloud save clients of an activity and the player's sign-in across runs.
 */
public class GamesClientHelper {

    /**
     * Bit flags for setup that can be combined, e.g. 1 | 4 = 5 asks for both clients.
     */
    public static final int CLIENT_GAMES = 1;
    public static final int CLIENT_APPSTATE = 4;

    static final int GAMES_REQUEST = 5001;
    static final int RESULT_RECONNECT_REQUIRED = 10001;

    private static final String PREFERENCES = "games";
    private static final String SIGNED_IN = "signedIn";

    private Activity activity;
    private GamesCallbacks listener;
    private com.google.android.gms.games.c gamesClient;
    private com.google.android.gms.a.c appStateClient;

    public GamesClientHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Makes the clients that the flags ask for.
     *
     * @param listener    Told when the player is signed in or not
     * @param clientFlags CLIENT_GAMES and/or CLIENT_APPSTATE
     */
    public void setup(GamesCallbacks listener, int clientFlags) {
        // A client the flags leave out stays null, and so does its getter's result.
        this.listener = listener;
        // onStart, onStop, sign-in, sign-out and isSignedIn all reach gamesClient, so the flags
        // must include CLIENT_GAMES.
        if ((clientFlags & CLIENT_GAMES) != 0)
            gamesClient = new com.google.android.gms.games.c();
        if ((clientFlags & CLIENT_APPSTATE) != 0)
            appStateClient = new com.google.android.gms.a.c();
    }

    /**
     * Signs in again a player who signed in before.
     */
    public void onStart(Activity act) {
        // The activity is replaced on each start, so preferences and dialogs use the newest one.
        activity = act;
        // Only a player remembered as signed in is reconnected, but the listener hears either way.
        if (activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(SIGNED_IN, false)) {
            gamesClient.connect();
        }
        reportConnection();
    }

    public void onStop() {
        gamesClient.disconnect();
    }

    public void startSignIn() {
        gamesClient.connect();
        // Remembers whether connect left the client connected, which decides the next onStart.
        rememberPlayer(gamesClient.isConnected());
        reportConnection();
    }

    public void signOut() {
        gamesClient.signOut();
        // The player is forgotten before disconnecting, so onStart will not reconnect.
        rememberPlayer(false);
        gamesClient.disconnect();
    }

    /**
     * A games screen that asks to reconnect signs the player out.
     */
    public void onActivityResult(int request, int response, Intent data) {
        if (request == GAMES_REQUEST && response == RESULT_RECONNECT_REQUIRED)
            signOut();
    }

    public boolean isSignedIn() {
        return gamesClient.isConnected();
    }

    public com.google.android.gms.games.c getGamesClient() {
        return gamesClient;
    }

    public com.google.android.gms.a.c getAppStateClient() {
        return appStateClient;
    }

    public void showMessage(String message) {
        new AlertDialog.Builder(activity).setMessage(message).setNeutralButton(android.R.string.ok, null).show();
    }

    public void handleSignInError(int responseCode) {
        showMessage(activity.getString(R.string.sign_in_failed));
    }

    /**
     * Tells the listener whether the games client connected.
     */
    private void reportConnection() {
        // The listener comes from setup, which must run first.
        if (gamesClient.isConnected()) {
            listener.onSignInSucceeded();
        } else {
            listener.onSignInFailed();
        }
    }

    private void rememberPlayer(boolean signedIn) {
        // commit writes synchronously, so the flag is stored before the caller goes on.
        activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(SIGNED_IN, signedIn).commit();
    }
}
