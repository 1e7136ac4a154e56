package ru.solrevia.skineditorforminecraft;

import android.view.View;

/**
 * Opens the editor on the right leg, part 5.
 */
class EditRightLegClickListener implements View.OnClickListener {

    final MainActivity activity;

    EditRightLegClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openEditor(5);
    }
}
