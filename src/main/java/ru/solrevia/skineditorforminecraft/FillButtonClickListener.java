/*
 * Forwards a click to SkinEditorActivity.selectFillTool, using only the activity passed to the
 * constructor and keeping no other state.
 */
package ru.solrevia.skineditorforminecraft;

import android.view.View;

/**
 * Selects the fill tool.
 */
class FillButtonClickListener implements View.OnClickListener {

    final SkinEditorActivity activity;

    FillButtonClickListener(SkinEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectFillTool();
    }
}
