/*
 * Forwards a click to SkinEditorActivity.selectBodyLayer, using only the activity passed to the
 * constructor and keeping no other state.
 */
package ru.solrevia.skineditorforminecraft;

import android.view.View;

/**
 * Selects the body layer.
 */
class SelectBodyClickListener implements View.OnClickListener {

    final SkinEditorActivity activity;

    SelectBodyClickListener(SkinEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectBodyLayer();
    }
}
