/*
 * Click handler that closes the main dialog, starts the shared music, opens the scores dialog and
 * records 1 as the active dialog.
 */
package es.norvomex.banshee.labyrinth2.main;

import android.view.View;

class ShowScoresDialogClickListener implements View.OnClickListener
{

	final MainActivity activity;


	ShowScoresDialogClickListener(MainActivity act)
	{

		activity = act;
	}


	@Override
	public void onClick(View v)
	{

		activity.mainDialog.dismiss();
		MainActivity.music.start();
		activity.scoresDialog.show();
		MainActivity.music.start();
		MainActivity.activeDialog = 1;
	}

}
