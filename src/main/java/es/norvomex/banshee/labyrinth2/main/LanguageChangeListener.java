/*
 * Changes the app language from the checked radio button and saves it as the "language"
 * preference. It then restarts the activity with its own intent so the new locale takes effect.
 */
package es.norvomex.banshee.labyrinth2.main;

import android.content.Intent;
import android.widget.RadioGroup;

import es.norvomex.banshee.labyrinth2.R;
import es.norvomex.banshee.labyrinth2.util.GameUtils;

import java.util.Locale;

class LanguageChangeListener implements RadioGroup.OnCheckedChangeListener
{

	final MainActivity activity;


	LanguageChangeListener(MainActivity act)
	{

		activity = act;
	}


	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{

		// Any id other than the three language buttons keeps the English default.
		String lang = "en";

		if (checkedId == R.id.spanish)
			lang = "es";
		else if (checkedId == R.id.english)
			lang = "en";
		else if (checkedId == R.id.galician)
			lang = "gl";

		GameUtils.setLocale(activity.getBaseContext(), lang);
		// The saved value comes from Locale.getDefault() rather than from lang, so it is correct
		// only if setLocale has updated the default locale.
		GameUtils.savePreference(activity, "language", Locale.getDefault().getLanguage());

		// Restart the activity so the new language is applied
		Intent intent = activity.getIntent();
		activity.finish();
		activity.startActivity(intent);
	}

}
