/*
 * Forwards a click to SkinEditorActivity.selectColorizeTool, using only the activity passed to the
 * constructor and keeping no other state.
 */
package ru.solrevia.skineditorforminecraft;

import android.view.View;

/**
 * Selects the eyedropper.
 */
class ColorizeButtonClickListener implements View.OnClickListener {

    final SkinEditorActivity activity;

    ColorizeButtonClickListener(SkinEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectColorizeTool();
    }
}
