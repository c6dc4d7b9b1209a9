/*
 * Closes the settings dialog and shows the main dialog again, then resets activeDialog to 0 so
 * that cancelling the menu brings up the exit prompt.
 */
package es.norvomex.banshee.labyrinth2.main;

import android.view.View;

class ReturnToMenuClickListener implements View.OnClickListener
{

	final MainActivity activity;


	ReturnToMenuClickListener(MainActivity act)
	{

		activity = act;
	}


	@Override
	public void onClick(View v)
	{

		activity.settingsDialog.dismiss();
		MainActivity.music.start();
		activity.mainDialog.show();
		MainActivity.music.start();
		MainActivity.activeDialog = 0;
	}

}
