package ru.solrevia.skineditorforminecraft;

import android.view.View;

/**
 * Opens the editor on the left leg, part 4.
 */
class EditLeftLegClickListener implements View.OnClickListener {

    final MainActivity activity;

    EditLeftLegClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openEditor(4);
    }
}
