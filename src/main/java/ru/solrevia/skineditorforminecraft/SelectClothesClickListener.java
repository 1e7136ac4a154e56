package ru.solrevia.skineditorforminecraft;

import android.view.View;

/**
 * Selects the clothes layer, which selectBaseLayer stands for.
 */
class SelectClothesClickListener implements View.OnClickListener {

    final SkinEditorActivity activity;

    SelectClothesClickListener(SkinEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectBaseLayer();
    }
}
