/*
 * Listener that saves a compound button's checked state as the audio preference.
 */
package es.norvomex.banshee.labyrinth2.main;

import android.widget.CompoundButton;

import es.norvomex.banshee.labyrinth2.util.GameUtils;

class AudioCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final MainActivity activity;

    AudioCheckedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both branches write the same key, so the stored value always equals isChecked.
        if (isChecked) {
            GameUtils.savePreference(activity, "audio", true);
        } else {
            GameUtils.savePreference(activity, "audio", false);
        }
    }
}
