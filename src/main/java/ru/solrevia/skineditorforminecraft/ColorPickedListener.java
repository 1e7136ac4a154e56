/*
 * Applies a newly chosen colour to the editor: it stores it in pickedColor, fills brushPixels with
 * it, refreshes the colour scheme and saves it under PREF_COLOR.
 */
package ru.solrevia.skineditorforminecraft;

import com.azeesoft.lib.colorpicker.ColorPickerDialog;

import java.util.Arrays;

/**
 * Makes the colour chosen in the colour picker the picked colour.
 */
class ColorPickedListener implements ColorPickerDialog.OnColorPickedListener {

    final SkinEditorActivity activity;

    ColorPickedListener(SkinEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorPicked(int color) {
        activity.pickedColor = color;
        // Every entry of brushPixels is overwritten, so the array holds only the new colour
        // afterwards.
        Arrays.fill(activity.brushPixels, activity.pickedColor);
        activity.updateColorScheme();
        PreferenceUtils.putInt(activity, "PREF_COLOR", activity.pickedColor);
    }
}
