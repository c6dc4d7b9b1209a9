/*
 * Button handler that passes each click on to the main activity's showLeaderboards method.
 */
package es.norvomex.banshee.labyrinth2.main;

import android.view.View;

class ShowLeaderboardsClickListener implements View.OnClickListener
{

	final MainActivity activity;


	ShowLeaderboardsClickListener(MainActivity act)
	{

		activity = act;
	}


	@Override
	public void onClick(View v)
	{

		activity.showLeaderboards();
	}

}
