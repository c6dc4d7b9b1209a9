/*
 * Click handler that closes the main dialog, starts the shared music, opens the settings dialog
 * and records 2 as the active dialog.
 */
package es.norvomex.banshee.labyrinth2.main;

import android.view.View;

class ShowSettingsDialogClickListener implements View.OnClickListener
{

	final MainActivity activity;


	ShowSettingsDialogClickListener(MainActivity act)
	{

		activity = act;
	}


	@Override
	public void onClick(View v)
	{

		activity.mainDialog.dismiss();
		MainActivity.music.start();
		activity.settingsDialog.show();
		MainActivity.music.start();
		MainActivity.activeDialog = 2;
	}

}
