package ru.solrevia.skineditorforminecraft;

import android.view.View;

/**
 * Opens the editor with tool index 4.
 */
class ToolFourClickListener implements View.OnClickListener {

    final MainActivity activity;

    ToolFourClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Index 4 must match the tool this button stands for in openEditor.
        activity.openEditor(4);
    }
}
