/*
 * Handles the cancelling of the activity's dialogs by branching on the shared static activeDialog.
 * On the main dialog (0) it builds a yes/no exit prompt, and on dialogs 1 and 2 it reopens the
 * main dialog and resets activeDialog to 0. The prompt's two listeners reach the activity through
 * this object.
 */
package es.norvomex.banshee.labyrinth2.main;

import android.app.AlertDialog;
import android.content.DialogInterface;

import es.norvomex.banshee.labyrinth2.R;

class ExitDialogCancelListener implements DialogInterface.OnCancelListener
{

	final MainActivity activity;


	ExitDialogCancelListener(MainActivity act)
	{

		activity = act;
	}


	@Override
	public void onCancel(DialogInterface dialog)
	{

		dialog.dismiss();

		// Cancelling the main dialog asks before exiting; the other dialogs return to the main one
		if (MainActivity.activeDialog == 0)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);

			// The positive button is labelled no and brings the menu back, while the negative
			// button is labelled yes and finishes the activity.
			builder.setMessage(activity.getString(R.string.exit_answer)).setCancelable(true)
					.setPositiveButton(activity.getString(R.string.no), new ExitDialogNoListener(this))
					.setNegativeButton(activity.getString(R.string.yes), new ExitDialogYesListener(this));

			builder.show();
			MainActivity.music.start();
		}
		else if (MainActivity.activeDialog == 1)
		{
			activity.mainDialog.show();
			MainActivity.music.start();
			MainActivity.activeDialog = 0;
		}
		else if (MainActivity.activeDialog == 2)
		{
			activity.mainDialog.show();
			MainActivity.music.start();
			MainActivity.activeDialog = 0;
		}
	}

}
