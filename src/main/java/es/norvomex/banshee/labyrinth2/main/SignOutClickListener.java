/*
 * Handles the sign-out button by calling the activity's onSignedOut and then setting its
 * cloudLoaded flag back to false.
 */
package es.norvomex.banshee.labyrinth2.main;

import android.view.View;

class SignOutClickListener implements View.OnClickListener
{

	final MainActivity activity;


	SignOutClickListener(MainActivity act)
	{

		activity = act;
	}


	@Override
	public void onClick(View v)
	{

		activity.onSignedOut();
		activity.cloudLoaded = false;
	}

}
