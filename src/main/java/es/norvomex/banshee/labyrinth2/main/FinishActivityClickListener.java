/*
 * Dialog button handler that finishes the main activity whichever button was pressed; it ignores
 * the dialog and the button index.
 */
package es.norvomex.banshee.labyrinth2.main;

import android.content.DialogInterface;

class FinishActivityClickListener implements DialogInterface.OnClickListener
{

	final MainActivity activity;


	FinishActivityClickListener(MainActivity act)
	{

		activity = act;
	}


	@Override
	public void onClick(DialogInterface dialog, int which)
	{

		activity.finish();
	}

}
