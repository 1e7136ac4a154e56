/*
 * Forwards a click to SkinEditorActivity.openColorPicker, using only the activity passed to the
 * constructor and keeping no other state.
 */
package ru.solrevia.skineditorforminecraft;

import android.view.View;

/**
 * Opens the colour picker.
 */
class ColorButtonClickListener implements View.OnClickListener {

    final SkinEditorActivity activity;

    ColorButtonClickListener(SkinEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openColorPicker();
    }
}
