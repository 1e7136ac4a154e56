/*
 * Forwards a click to SkinEditorActivity.selectBrushTool, using only the activity passed to the
 * constructor and keeping no other state.
 */
package ru.solrevia.skineditorforminecraft;

import android.view.View;

/**
 * Selects the pencil.
 */
class BrushButtonClickListener implements View.OnClickListener {

    final SkinEditorActivity activity;

    BrushButtonClickListener(SkinEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectBrushTool();
    }
}
