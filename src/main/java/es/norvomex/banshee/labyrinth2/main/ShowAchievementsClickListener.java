/*
 * Button handler that passes each click on to the main activity's showAchievements method.
 */
package es.norvomex.banshee.labyrinth2.main;

import android.view.View;

class ShowAchievementsClickListener implements View.OnClickListener
{

	final MainActivity activity;


	ShowAchievementsClickListener(MainActivity act)
	{

		activity = act;
	}


	@Override
	public void onClick(View v)
	{

		activity.showAchievements();
	}

}
