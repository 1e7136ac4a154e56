/*
 * Erases on the side view. Each DOWN or MOVE that lands inside skinGrid overwrites one sizeFactor
 * cell of sideBitmap, writes the matching pixel of skinBitmap, re-encodes the whole skin into
 * skinBytes and redraws the grid. Everything it touches belongs to SkinEditorActivity, so side,
 * offsetX, offsetY, sizeFactor, the two bitmaps and eraserPixels must be ready before the first
 * touch.
 */
package ru.solrevia.skineditorforminecraft;

import android.view.MotionEvent;
import android.view.View;

/**
 * Eraser: like the pencil, but paints the screen cell with eraserPixels and the skin pixel with
 * whiteColor.
 */
class EraserTouchListener implements View.OnTouchListener {

    final SkinEditorActivity activity;

    EraserTouchListener(SkinEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent me) {
        int x, y;
        switch(me.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The touch snaps to its sizeFactor cell, like the pencil; skin coordinates divide
                // by sizeFactor too.
                x = (((int) me.getX()) / activity.sizeFactor) * activity.sizeFactor;
                y = (((int) me.getY()) / activity.sizeFactor) * activity.sizeFactor;
                // Only cells that fit entirely inside skinGrid are erased; with sizeFactor 6, a
                // cell at x 42 needs a grid at least 48 pixels wide.
                if(x + activity.sizeFactor <= activity.skinGrid.getWidth() && y + activity.sizeFactor <= activity.skinGrid.getHeight()) {
                    try {
                        // eraserPixels must hold at least sizeFactor * sizeFactor values, one cell.
                        activity.sideBitmap.setPixels(activity.eraserPixels, 0, activity.sizeFactor, x, y, activity.sizeFactor, activity.sizeFactor);
                        // On side 5 the skin row is counted from the bottom: with grid height 48
                        // and sizeFactor 6, y 0 gives (48 - 0) / 6 = 8 and row offsetY + 7, while
                        // y 42 gives 1 and row offsetY.
                        if(activity.side == 5) activity.skinBitmap.setPixel(activity.offsetX + (x / activity.sizeFactor), (activity.offsetY - 1) + (Math.abs((activity.skinGrid.getHeight() - y) / activity.sizeFactor)), activity.whiteColor);
                        else activity.skinBitmap.setPixel(activity.offsetX + (x / activity.sizeFactor), activity.offsetY + (y / activity.sizeFactor), activity.whiteColor);
                        // The whole skin is re-encoded after every erased cell, so skinBytes
                        // follows skinBitmap after each step that succeeds.
                        activity.skinBytes = ImageUtils.toPngBytes(activity.skinBitmap);
                    } catch(Exception e) { e.printStackTrace(); }
                    // The grid is invalidated even when the write threw, so it redraws whatever
                    // sideBitmap now holds.
                    activity.skinGrid.invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                x = (((int) me.getX()) / activity.sizeFactor) * activity.sizeFactor;
                y = (((int) me.getY()) / activity.sizeFactor) * activity.sizeFactor;
                if(x >= 0 && y >= 0 && x + activity.sizeFactor <= activity.skinGrid.getWidth() && y + activity.sizeFactor <= activity.skinGrid.getHeight()) {
                    try {
                        activity.sideBitmap.setPixels(activity.eraserPixels, 0, activity.sizeFactor, x, y, activity.sizeFactor, activity.sizeFactor);
                        if(activity.side == 5) activity.skinBitmap.setPixel(activity.offsetX + (x / activity.sizeFactor), (activity.offsetY - 1) + (Math.abs((activity.skinGrid.getHeight() - y) / activity.sizeFactor)), activity.whiteColor);
                        else activity.skinBitmap.setPixel(activity.offsetX + (x / activity.sizeFactor), activity.offsetY + (y / activity.sizeFactor), activity.whiteColor);
                        activity.skinBytes = ImageUtils.toPngBytes(activity.skinBitmap);
                    } catch(Exception e) { e.printStackTrace(); }
                    activity.skinGrid.invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // performClick reports the lifted touch as a click, which accessibility services
                // rely on.
                view.performClick();
                break;
        }
        return true;
    }

}
