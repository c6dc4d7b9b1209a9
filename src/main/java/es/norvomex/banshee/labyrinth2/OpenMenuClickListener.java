package es.norvomex.banshee.labyrinth2;

import android.view.View;

class OpenMenuClickListener implements View.OnClickListener {
    final LabyrinthActivity activity;

    OpenMenuClickListener(LabyrinthActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.failDialog.dismiss();
        activity.mainSound.play();
        activity.resetStage();
    }
}
