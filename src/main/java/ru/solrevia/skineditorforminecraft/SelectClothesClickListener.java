/*
 * Forwards a click to SkinEditorActivity.selectClothesLayer, using only the activity passed to the
 * constructor and keeping no other state.
 */
package ru.solrevia.skineditorforminecraft;

import android.view.View;

/**
 * Selects the clothes layer.
 */
class SelectClothesClickListener implements View.OnClickListener {

    final SkinEditorActivity activity;

    SelectClothesClickListener(SkinEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectClothesLayer();
    }
}
