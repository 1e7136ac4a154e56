package ru.solrevia.skineditorforminecraft;

import android.view.View;

/**
 * Opens the editor on the right arm, part 3.
 */
class EditRightArmClickListener implements View.OnClickListener {

    final MainActivity activity;

    EditRightArmClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openEditor(3);
    }
}
