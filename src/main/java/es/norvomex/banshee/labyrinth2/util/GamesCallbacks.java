package es.norvomex.banshee.labyrinth2.util;

/**
 * Sign-in events of the games client helper.
 */
public interface GamesCallbacks {

    /**
     * The player is not signed in, or signing in failed.
     */
    void onSignInFailed();

    /**
     * The player is signed in.
     */
    void onSignInSucceeded();
}
