/*
 * Answers yes on the exit prompt by finishing the activity, which it reaches through the cancel
 * listener that built the prompt.
 */
package es.norvomex.banshee.labyrinth2.main;

import android.content.DialogInterface;

class ExitDialogYesListener implements DialogInterface.OnClickListener
{

	final ExitDialogCancelListener owner;


	ExitDialogYesListener(ExitDialogCancelListener owner)
	{

		this.owner = owner;
	}


	@Override
	public void onClick(DialogInterface dialog, int which)
	{

		owner.activity.finish();
	}

}
