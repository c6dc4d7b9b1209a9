/*
 * Opens LabyrinthActivity with a plain intent and then clears the activity's musicWasPlaying flag.
 * Unlike the stars-game button, the intent carries no stars_game extra.
 */
package es.norvomex.banshee.labyrinth2.main;

import android.content.Intent;
import android.view.View;

import es.norvomex.banshee.labyrinth2.LabyrinthActivity;

class StartGameClickListener implements View.OnClickListener
{

	final MainActivity activity;


	StartGameClickListener(MainActivity act)
	{

		activity = act;
	}


	@Override
	public void onClick(View v)
	{

		Intent intent = new Intent(activity, LabyrinthActivity.class);
		activity.startActivity(intent);
		activity.musicWasPlaying = false;
	}

}
