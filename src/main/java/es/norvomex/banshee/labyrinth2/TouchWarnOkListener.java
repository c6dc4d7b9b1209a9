package es.norvomex.banshee.labyrinth2;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import es.norvomex.banshee.labyrinth2.util.GameUtils;

class TouchWarnOkListener implements OnClickListener {

    /** Private reference to dialog to close. */
    private final Dialog dialog;

    /** Enclosing class. */
    final TouchWarnRunnable owner;

    /**
     * Constructor.
     * 
     * @param pTouchWarnRunnable
     *            the enclosing class
     * 
     * @param pDialog
     *            the dialog to dismiss
     */
    TouchWarnOkListener(final TouchWarnRunnable pTouchWarnRunnable,
            final Dialog pDialog) {
        owner = pTouchWarnRunnable;
        dialog = pDialog;
    }

    @Override
    public void onClick(final View v) {
        owner.activity.ballBody.setType(BodyType.DynamicBody);
        GameUtils
                .savePreference(owner.activity, "TOUCH_WARN", false);
        dialog.dismiss();
        owner.activity.mainMusic.play();
    }

}
