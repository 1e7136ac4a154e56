package ru.solrevia.skineditorforminecraft;

import android.view.View;

/**
 * Opens the editor on the head, part 0; the index is the only difference between the part
 * listeners.
 */
class EditHeadClickListener implements View.OnClickListener {

    final MainActivity activity;

    EditHeadClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Index 0 is passed straight to openEditor; changing it changes which part this button
        // opens.
        activity.openEditor(0);
    }
}
