package ru.solrevia.skineditorforminecraft;

import android.view.View;

/**
 * Opens the editor with tool index 3.
 */
class ToolThreeClickListener implements View.OnClickListener {

    final MainActivity activity;

    ToolThreeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Index 3 must match the tool this button stands for in openEditor.
        activity.openEditor(3);
    }
}
