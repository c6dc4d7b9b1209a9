/*
 * Click handler for the touch warning dialog. It makes the ball body dynamic so the physics world
 * moves it, and stores TOUCH_WARN as false. It then closes the dialog and plays the main sound.
 */
package es.norvomex.banshee.labyrinth2;

import android.view.View;

import com.badlogic.gdx.physics.box2d.BodyDef;

import es.norvomex.banshee.labyrinth2.util.GameUtils;

class WarnDismissClickListener implements View.OnClickListener {
    final LabyrinthActivity activity;

    WarnDismissClickListener(LabyrinthActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Let the ball move and store that the touch warning was seen
        activity.ballBody.setType(BodyDef.BodyType.DynamicBody);
        GameUtils.savePreference(activity, "TOUCH_WARN", false);

        activity.touchWarnDialog.dismiss();
        activity.mainSound.play();
    }
}
