/*
 * Closes the main dialog, restarts the shared music player and opens LabyrinthActivity with the
 * boolean extra stars_game set to true. It then clears the activity's musicWasPlaying flag.
 */
package es.norvomex.banshee.labyrinth2.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import es.norvomex.banshee.labyrinth2.LabyrinthActivity;

class StartStarsGameClickListener implements View.OnClickListener
{

	final MainActivity activity;


	StartStarsGameClickListener(MainActivity act)
	{

		activity = act;
	}


	@Override
	public void onClick(View v)
	{

		activity.mainDialog.dismiss();
		MainActivity.music.start();

		Intent intent = new Intent(activity, LabyrinthActivity.class);
		// A fresh Bundle is used, so none of the activity's own launch extras go to the new
		// activity.
		Bundle bundle = new Bundle();

		bundle.putBoolean("stars_game", true);
		intent.putExtras(bundle);
		activity.startActivity(intent);
		activity.musicWasPlaying = false;
	}

}
