/*
 * Paints with the picked color on the side view. Each DOWN or MOVE inside skinGrid fills one
 * sizeFactor cell of sideBitmap from brushPixels, sets the matching skinBitmap pixel to
 * pickedColor, re-encodes the skin into skinBytes and redraws the grid. brushPixels and
 * pickedColor must agree for the screen and the skin to match; the color picker keeps them
 * together by filling brushPixels with each color it picks.
 */
package ru.solrevia.skineditorforminecraft;

import android.view.MotionEvent;
import android.view.View;

class PencilTouchListener implements View.OnTouchListener {

    final SkinEditorActivity activity;

    PencilTouchListener(SkinEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent me) {
        int x, y;
        switch (me.getAction()){
            case MotionEvent.ACTION_DOWN:
                // The touch snaps to its sizeFactor cell, the same size the skin coordinates below
                // divide by, so the painted cell and the skin pixel stay together.
                x = (((int) me.getX()) / activity.sizeFactor) * activity.sizeFactor;
                y = (((int) me.getY()) / activity.sizeFactor) * activity.sizeFactor;
                // A cell is painted only when it fits entirely inside skinGrid, so a partial cell
                // at the right or bottom edge is ignored.
                if(x + activity.sizeFactor <= activity.skinGrid.getWidth() && y + activity.sizeFactor <= activity.skinGrid.getHeight()) {
                    try {
                        // brushPixels must hold at least sizeFactor * sizeFactor values to fill
                        // one cell.
                        activity.sideBitmap.setPixels(activity.brushPixels, 0, activity.sizeFactor, x, y, activity.sizeFactor, activity.sizeFactor);
                        // Side 5 counts skin rows from the bottom of the grid: with height 64 and
                        // sizeFactor 8, y 0 gives (64 - 0) / 8 = 8 and row offsetY + 7, while y 56
                        // gives 1 and row offsetY.
                        if (activity.side == 5) activity.skinBitmap.setPixel(activity.offsetX + (x / activity.sizeFactor), (activity.offsetY-1) + (Math.abs((activity.skinGrid.getHeight() - y) / activity.sizeFactor)), activity.pickedColor);
                        else activity.skinBitmap.setPixel(activity.offsetX + (x / activity.sizeFactor), activity.offsetY + (y / activity.sizeFactor), activity.pickedColor);
                        activity.skinBytes = ImageUtils.toPngBytes(activity.skinBitmap);
                    } catch (Exception e) { e.printStackTrace(); }
                    activity.skinGrid.invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                x = (((int) me.getX()) / activity.sizeFactor) * activity.sizeFactor;
                y = (((int) me.getY()) / activity.sizeFactor) * activity.sizeFactor;
                // MOVE adds lower bounds because a drag can pass the top or left edge and produce
                // negative coordinates.
                if(x >= 0 && y >= 0 && x + activity.sizeFactor <= activity.skinGrid.getWidth() && y + activity.sizeFactor <= activity.skinGrid.getHeight()) {
                    try {
                        activity.sideBitmap.setPixels(activity.brushPixels, 0, activity.sizeFactor, x, y, activity.sizeFactor, activity.sizeFactor);
                        if (activity.side == 5) activity.skinBitmap.setPixel(activity.offsetX + (x / activity.sizeFactor), (activity.offsetY - 1) + (Math.abs((activity.skinGrid.getHeight() - y) / activity.sizeFactor)), activity.pickedColor);
                        else activity.skinBitmap.setPixel(activity.offsetX + (x / activity.sizeFactor), activity.offsetY + (y / activity.sizeFactor), activity.pickedColor);
                        activity.skinBytes = ImageUtils.toPngBytes(activity.skinBitmap);
                    } catch (Exception e) { e.printStackTrace(); }
                    activity.skinGrid.invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                view.performClick();
                break;
        }
        // Returning true claims the gesture, so later MOVE and UP events keep coming to this
        // listener.
        return true;
    }

}
