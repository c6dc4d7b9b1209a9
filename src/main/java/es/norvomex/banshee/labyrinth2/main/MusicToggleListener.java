/*
 * Starts or stops the background music service when the music switch changes, and stores the new
 * state as the boolean "music" preference.
 */
package es.norvomex.banshee.labyrinth2.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import es.norvomex.banshee.labyrinth2.R;
import es.norvomex.banshee.labyrinth2.util.AudioUtilService;
import es.norvomex.banshee.labyrinth2.util.GameUtils;

class MusicToggleListener implements CompoundButton.OnCheckedChangeListener
{

	final MainActivity activity;


	MusicToggleListener(MainActivity act)
	{

		activity = act;
	}


	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{

		if (isChecked)
		{
			Intent intent = new Intent(activity.getApplicationContext(), AudioUtilService.class);
			// The activity's launch extras are reused when present and the song resource id is
			// added to them; a new Bundle stands in when the launch had no extras, so putInt never
			// runs on null.
			Bundle extras = activity.getIntent().getExtras();
			if (extras == null)
				extras = new Bundle();

			extras.putInt("song", R.raw.labyrinth_main);
			intent.putExtras(extras);

			activity.startService(intent);
			GameUtils.savePreference(activity, "music", true);
		}
		else
		{
			// Stopping uses a fresh intent that names only the service class, with no extras.
			activity.stopService(new Intent(activity.getApplicationContext(), AudioUtilService.class));
			GameUtils.savePreference(activity, "music", false);
		}
	}

}
