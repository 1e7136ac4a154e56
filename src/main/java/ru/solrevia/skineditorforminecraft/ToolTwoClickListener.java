package ru.solrevia.skineditorforminecraft;

import android.view.View;

/**
 * Opens the editor with tool index 2.
 */
class ToolTwoClickListener implements View.OnClickListener {

    final MainActivity activity;

    ToolTwoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Index 2 must match the tool this button stands for in openEditor.
        activity.openEditor(2);
    }
}
