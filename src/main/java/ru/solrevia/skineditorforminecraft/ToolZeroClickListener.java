package ru.solrevia.skineditorforminecraft;

import android.view.View;

/**
 * Opens the editor with tool index 0; the index is the only difference between the numbered tool
 * listeners.
 */
class ToolZeroClickListener implements View.OnClickListener {

    final MainActivity activity;

    ToolZeroClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Index 0 is passed straight to openEditor; changing it changes which tool this button
        // opens.
        activity.openEditor(0);
    }
}
