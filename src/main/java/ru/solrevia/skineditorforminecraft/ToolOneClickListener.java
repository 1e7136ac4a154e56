package ru.solrevia.skineditorforminecraft;

import android.view.View;

/**
 * Opens the editor with tool index 1.
 */
class ToolOneClickListener implements View.OnClickListener {

    final MainActivity activity;

    ToolOneClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Index 1 must match the tool this button stands for in openEditor.
        activity.openEditor(1);
    }
}
