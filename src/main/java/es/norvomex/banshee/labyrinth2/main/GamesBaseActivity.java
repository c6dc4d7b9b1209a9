/*
 * Base activity that owns a GamesClientHelper and passes its lifecycle on to it. onCreate builds
 * the helper and sets it up with clientFlags, onStart and onStop pass straight through, and every
 * activity result is handed over. Subclasses call the sign-in, sign-out and display methods, which
 * delegate to the helper, and updateSignInBars switches two bar views according to signedOut.
 */
package es.norvomex.banshee.labyrinth2.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import es.norvomex.banshee.labyrinth2.R;
import es.norvomex.banshee.labyrinth2.util.GamesCallbacks;
import es.norvomex.banshee.labyrinth2.util.GamesClientHelper;

public abstract class GamesBaseActivity extends FragmentActivity implements GamesCallbacks
{

	protected GamesClientHelper gamesHelper;
	/**
	 * Read only in onCreate, so a change has to happen before onCreate runs to reach the helper's
	 * setup.
	 */
	protected int clientFlags = GamesClientHelper.CLIENT_GAMES;
	/**
	 * Starts true and is set only by onSignedOut in this class; updateSignInBars reads it.
	 */
	boolean signedOut = true;

	final int signInRequestCode = 5000;
	/**
	 * Request code for the screens started by showAchievements and showLeaderboards, whose results
	 * reach the helper through onActivityResult.
	 */
	final int gamesRequestCode = 5001;


	protected GamesBaseActivity()
	{

		gamesHelper = new GamesClientHelper(this);
	}


	protected GamesBaseActivity(int clientFlags)
	{

		// No helper is built here; onCreate creates it.
		setClientFlags(clientFlags);
	}


	protected void setClientFlags(int clientFlags)
	{

		this.clientFlags = clientFlags;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		// A fresh helper is built here even if a constructor already made one, and setup with the
		// current flags happens only here.
		gamesHelper = new GamesClientHelper(this);
		gamesHelper.setup(this, clientFlags);
	}


	@Override
	protected void onStart()
	{

		super.onStart();
		gamesHelper.onStart(this);
	}


	@Override
	protected void onStop()
	{

		super.onStop();
		gamesHelper.onStop();
	}


	@Override
	protected void onActivityResult(int requestCode, int responseCode, Intent intent)
	{

		super.onActivityResult(requestCode, responseCode, intent);
		// Every result goes to the helper, whatever its request code.
		gamesHelper.onActivityResult(requestCode, responseCode, intent);
	}


	protected com.google.android.gms.games.c getGamesClient()
	{

		return gamesHelper.getGamesClient();
	}


	protected com.google.android.gms.a.c getAppStateClient()
	{

		return gamesHelper.getAppStateClient();
	}


	protected boolean isSignedIn()
	{

		return gamesHelper.isSignedIn();
	}


	protected void startSignIn()
	{

		gamesHelper.startSignIn();
	}


	protected void signOut()
	{

		gamesHelper.signOut();
	}


	protected void showMessage(String message)
	{

		gamesHelper.showMessage(message);
	}


	protected void handleSignInError(int responseCode)
	{

		gamesHelper.handleSignInError(responseCode);
	}


	protected void onSignInClicked()
	{

		startSignIn();
	}


	protected void onSignedOut()
	{

		signOut();
		signedOut = true;
		updateSignInBars();
	}


	protected void updateSignInBars()
	{

		// With signedOut true, sign_in_bar becomes VISIBLE and sign_out_bar GONE; with false, the
		// reverse.
		int visible = signedOut ? View.VISIBLE : View.GONE;

		// The sign-out bar is expected wherever the sign-in bar exists
		if (findViewById(R.id.sign_in_bar) != null)
		{
			findViewById(R.id.sign_in_bar).setVisibility(visible);

			visible = signedOut ? View.GONE : View.VISIBLE;

			findViewById(R.id.sign_out_bar).setVisibility(visible);
		}
	}


	protected void showAchievements()
	{

		// When not signed in, a message from resources is shown instead of the screen.
		if (isSignedIn())
			startActivityForResult(getGamesClient().f(), gamesRequestCode);
		else
			showMessage(getString(R.string.achievements_not_available));
	}


	protected void showLeaderboards()
	{

		if (isSignedIn())
			startActivityForResult(getGamesClient().e(), gamesRequestCode);
		else
			showMessage(getString(R.string.leaderboards_not_available));
	}

}
