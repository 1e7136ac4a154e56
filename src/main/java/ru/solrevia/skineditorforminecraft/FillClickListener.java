package ru.solrevia.skineditorforminecraft;

import android.view.View;

/**
 * Fill: a click on the grid paints the whole face shown with the picked colour.
 */
class FillClickListener implements View.OnClickListener {

    final SkinEditorActivity activity;

    FillClickListener(SkinEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The face shown is enlarged sizeFactor times, so its size in the skin is the shown size
        // divided by it.
        int width = activity.sideBitmap.getWidth() / activity.sizeFactor;
        int height = activity.sideBitmap.getHeight() / activity.sizeFactor;
        for (int x = 0; x < width; x++)
            for (int y = 0; y < height; y++)
                activity.skinBitmap.setPixel(activity.offsetX + x, activity.offsetY + y, activity.pickedColor);
        activity.skinBytes = ImageUtils.toPngBytes(activity.skinBitmap);
        activity.refreshView();
    }
}
