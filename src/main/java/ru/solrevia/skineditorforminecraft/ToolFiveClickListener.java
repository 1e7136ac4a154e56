package ru.solrevia.skineditorforminecraft;

import android.view.View;

/**
 * Opens the editor with tool index 5.
 */
class ToolFiveClickListener implements View.OnClickListener {

    final MainActivity activity;

    ToolFiveClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Index 5 must match the tool this button stands for in openEditor.
        activity.openEditor(5);
    }
}
