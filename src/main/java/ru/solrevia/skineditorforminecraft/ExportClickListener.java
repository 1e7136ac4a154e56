/*
 * Forwards every click to MainActivity.showSaveMenu; it holds nothing but the activity reference.
 */
package ru.solrevia.skineditorforminecraft;

import android.view.View;

class ExportClickListener implements View.OnClickListener {

    final MainActivity activity;

    ExportClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSaveMenu();
    }
}
