package ru.solrevia.skineditorforminecraft;

import android.view.View;

/**
 * Opens the editor on the left arm, part 2.
 */
class EditLeftArmClickListener implements View.OnClickListener {

    final MainActivity activity;

    EditLeftArmClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openEditor(2);
    }
}
