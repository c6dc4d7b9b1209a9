/*
 * Dialog button handler that restarts the shared music player and shows the main dialog again,
 * whichever button was pressed.
 */
package es.norvomex.banshee.labyrinth2.main;

import android.content.DialogInterface;

class ShowMenuClickListener implements DialogInterface.OnClickListener
{

	final MainActivity activity;


	ShowMenuClickListener(MainActivity act)
	{

		activity = act;
	}


	@Override
	public void onClick(DialogInterface dialog, int which)
	{

		MainActivity.music.start();
		activity.mainDialog.show();
	}

}
