/*
 * Stores the chosen difficulty as the int preference "difficulty": 0 for the easy radio button and
 * 1 for normal.
 */
package es.norvomex.banshee.labyrinth2.main;

import android.widget.RadioGroup;

import es.norvomex.banshee.labyrinth2.R;
import es.norvomex.banshee.labyrinth2.util.GameUtils;

class DifficultyChangeListener implements RadioGroup.OnCheckedChangeListener
{

	final MainActivity activity;


	DifficultyChangeListener(MainActivity act)
	{

		activity = act;
	}


	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{

		// Any other checked id matches no case and leaves the saved preference unchanged.
		switch (checkedId)
		{
			case R.id.easyDifficulty:
				GameUtils.savePreference(activity, "difficulty", 0);
				break;

			case R.id.normalDifficulty:
				GameUtils.savePreference(activity, "difficulty", 1);
				break;
		}
	}

}
