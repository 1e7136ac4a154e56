/*
 * Makes touches on the side view act as an eyedropper. The color of the touched cell in sideBitmap
 * becomes the activity's pickedColor and is copied into every entry of brushPixels, so the pencil
 * paints with it, and then the color scheme is refreshed. Lifting the finger stores that color
 * under PREF_COLOR.
 */
package ru.solrevia.skineditorforminecraft;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

class ColorPickerTouchListener implements View.OnTouchListener {

    final SkinEditorActivity activity;

    ColorPickerTouchListener(SkinEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent me) {
        int x, y, a, r, g, b;
        switch(me.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Coordinates are rounded down to the top-left corner of their sizeFactor cell;
                // with sizeFactor 6, a touch at x 17 samples x 12.
                x = (((int) me.getX()) / activity.sizeFactor) * activity.sizeFactor;
                y = (((int) me.getY()) / activity.sizeFactor) * activity.sizeFactor;
                if(x + activity.sizeFactor <= activity.skinGrid.getWidth() && y + activity.sizeFactor <= activity.skinGrid.getHeight()) {
                    try {
                        int c = activity.sideBitmap.getPixel(x, y);
                        a = Color.alpha(c);
                        // Fully transparent pixels are ignored, so touching an empty area keeps
                        // the current color.
                        if(a != 0) {
                            r = Color.red(c); g = Color.green(c); b = Color.blue(c);
                            activity.pickedColor = Color.argb(a, r, g, b);
                            Arrays.fill(activity.brushPixels, activity.pickedColor);
                            activity.updateColorScheme();
                        }
                    } catch(Exception ignore) {}
                }
                break;
            case MotionEvent.ACTION_MOVE:
                x = (((int) me.getX()) / activity.sizeFactor) * activity.sizeFactor;
                y = (((int) me.getY()) / activity.sizeFactor) * activity.sizeFactor;
                // A drag can leave the view, hence the extra lower bounds: x -7 gives (-7 / 6) * 6
                // = -6 and is skipped, while x -3 truncates to 0 and is sampled.
                if(x >= 0 && y >= 0 && x + activity.sizeFactor <= activity.skinGrid.getWidth() && y + activity.sizeFactor <= activity.skinGrid.getHeight()) {
                    try {
                        int c = activity.sideBitmap.getPixel(x, y);
                        a = Color.alpha(c);
                        if(a != 0) {
                            r = Color.red(c); g = Color.green(c); b = Color.blue(c);
                            activity.pickedColor = Color.argb(a, r, g, b);
                            Arrays.fill(activity.brushPixels, activity.pickedColor);
                            activity.updateColorScheme();
                        }
                    } catch(Exception ignore) {}
                }
                break;
            case MotionEvent.ACTION_UP:
                // The color is saved only on release, so the last sampled color is the one
                // persisted.
                PreferenceUtils.putInt(activity, "PREF_COLOR", activity.pickedColor);
                view.performClick();
                break;
        }
        return true;
    }

}
