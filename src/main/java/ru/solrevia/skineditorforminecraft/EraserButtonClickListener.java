/*
 * Forwards a click to SkinEditorActivity.selectEraserTool, using only the activity passed to the
 * constructor and keeping no other state.
 */
package ru.solrevia.skineditorforminecraft;

import android.view.View;

/**
 * Selects the eraser.
 */
class EraserButtonClickListener implements View.OnClickListener {

    final SkinEditorActivity activity;

    EraserButtonClickListener(SkinEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectEraserTool();
    }
}
