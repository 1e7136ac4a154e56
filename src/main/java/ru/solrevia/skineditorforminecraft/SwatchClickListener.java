package ru.solrevia.skineditorforminecraft;

import android.view.View;

import ru.solrevia.bestskineditorforminecraft.R;

/**
 * Makes the clicked swatch's colour the picked colour; swatches 1 to 5 show colorScheme in order.
 */
class SwatchClickListener implements View.OnClickListener {

    final SkinEditorActivity activity;

    SwatchClickListener(SkinEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int index;
        switch (v.getId()) {
            case R.id.iv_color_1: index = 0; break;
            case R.id.iv_color_2: index = 1; break;
            case R.id.iv_color_4: index = 3; break;
            case R.id.iv_color_5: index = 4; break;
            default: index = 2; // iv_color_3, the picked colour itself
        }
        new ColorPickedListener(activity).onColorPicked(activity.colorScheme.get(index));
    }
}
