/*
 * Forwards a click to MainActivity.openEditor with part 1; the arm and leg listeners differ only
 * in the number they pass, 2 to 5.
 */
package ru.solrevia.skineditorforminecraft;

import android.view.View;

/**
 * Opens the editor on the body, part 1.
 */
class EditBodyClickListener implements View.OnClickListener {

    final MainActivity activity;

    EditBodyClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openEditor(1);
    }
}
