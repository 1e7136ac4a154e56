/*
 * Forwards every click to MainActivity.checkAndOpen3D and keeps no state beyond the activity it
 * was given.
 */
package ru.solrevia.skineditorforminecraft;

import android.view.View;

class View3DClickListener implements View.OnClickListener {

    final MainActivity activity;

    View3DClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkAndOpen3D();
    }
}
