/*
 * Click handler that forwards every click to the main activity's onSignInClicked method, whichever
 * view was clicked.
 */
package es.norvomex.banshee.labyrinth2.main;

import android.view.View;

class SignInClickListener implements View.OnClickListener {

    final MainActivity activity;

    SignInClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onSignInClicked();
    }
}
