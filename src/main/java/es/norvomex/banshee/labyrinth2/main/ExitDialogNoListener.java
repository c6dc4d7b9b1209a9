/*
 * Answers no on the exit prompt by restarting the shared music player and showing the main dialog
 * again, reaching the activity through the cancel listener that built the prompt.
 */
package es.norvomex.banshee.labyrinth2.main;

import android.content.DialogInterface;

class ExitDialogNoListener implements DialogInterface.OnClickListener
{

	final ExitDialogCancelListener owner;


	ExitDialogNoListener(ExitDialogCancelListener owner)
	{

		this.owner = owner;
	}


	@Override
	public void onClick(DialogInterface dialog, int which)
	{

		MainActivity.music.start();
		owner.activity.mainDialog.show();
	}

}
