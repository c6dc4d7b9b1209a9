/*
 * Base activity that owns a GamesClientHelper and forwards the create, start, stop and
 * activity-result lifecycle events to it. Subclasses choose which clients to use through
 * clientFlags, which onCreate passes to the helper's setup. The flags must therefore be set before
 * onCreate runs, as a subclass constructor calling the int constructor does. The remaining public
 * and protected accessors simply delegate to the helper.
 */
package es.norvomex.banshee.labyrinth2.main;

import android.content.Intent;
import android.os.Bundle;

import org.andengine.ui.activity.SimpleBaseGameActivity;

import es.norvomex.banshee.labyrinth2.util.GamesCallbacks;
import es.norvomex.banshee.labyrinth2.util.GamesClientHelper;

/**
 * Base game activity that wraps the games client helper for achievements and leaderboards.
 */
public abstract class GameBaseActivity extends SimpleBaseGameActivity implements GamesCallbacks {

    /**
     * Holds the games client flag alone unless the int constructor or setClientFlags replaces it
     * before onCreate.
     */
    protected int clientFlags = GamesClientHelper.CLIENT_GAMES;
    protected GamesClientHelper gamesClient;

    protected GameBaseActivity() {
        gamesClient = new GamesClientHelper(this);
    }

    protected GameBaseActivity(int clientsToUse) {
        setClientFlags(clientsToUse);
    }

    protected void setClientFlags(int allowedClients) {
        clientFlags = allowedClients;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new helper is built here even when the no-argument constructor already made one. The
        // helper that the later lifecycle calls use is therefore the one set up with clientFlags.
        gamesClient = new GamesClientHelper(this);
        gamesClient.setup(this, clientFlags);
    }

    protected void onStart() {
        super.onStart();
        gamesClient.onStart(this);
    }

    protected void onStop() {
        super.onStop();
        gamesClient.onStop();
    }

    protected void onActivityResult(int request, int response, Intent data) {
        super.onActivityResult(request, response, data);
        // The helper sees every activity result after the superclass has handled it.
        gamesClient.onActivityResult(request, response, data);
    }

    public com.google.android.gms.games.c getGamesClient() {
        return gamesClient.getGamesClient();
    }

    protected com.google.android.gms.a.c getAppStateClient() {
        return gamesClient.getAppStateClient();
    }

    public boolean isSignedIn() {
        return gamesClient.isSignedIn();
    }
}
