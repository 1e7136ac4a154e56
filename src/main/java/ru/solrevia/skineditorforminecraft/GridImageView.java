/*
 * Draws a line grid, white by default, over whatever image the view shows. onDraw first lets
 * ImageView draw the image, then strokes 17 vertical and 65 horizontal lines with a shared Paint
 * whose color comes from the color field. Cells are gridSize canvas pixels square, so with the
 * default of 6 the grid covers 96 by 384 pixels from the top-left corner, whatever the size of the
 * view or its image. setColor only stores a new color, which takes effect on the next draw.
 */
package ru.solrevia.skineditorforminecraft;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GridImageView extends ImageView {

    /**
     * A default Paint has stroke width 0, which Canvas draws as one-pixel hairlines.
     */
    private Paint paint = new Paint();

    /**
     * Side of one cell in canvas pixels; every line coordinate is a multiple of it, so changing it
     * scales the whole grid.
     */
    private int gridSize = 6;

    /**
     * Line color, copied into paint at the start of every onDraw.
     */
    private int color = Color.WHITE;

    /**
     * Only the two-argument constructor, the one layout inflation uses, is declared.
     */
    public GridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sets the initial color; onDraw sets it again, so the paint and the field stay in step
        // even after setColor.
        paint.setColor(color);
    }

    /**
     * Stores the color without invalidating; call invalidate on the view to see the change at
     * once.
     */
    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Issues 82 drawLine calls per frame with no loop, one more line than there are columns (16)
     * and rows (64).
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first so the grid lines land on top of it.
        super.onDraw(canvas);
        // Reapplied on every draw because setColor changes only the field, not paint.
        paint.setColor(color);
        // Grid of 16 columns by 64 rows, each cell gridSize pixels wide
        canvas.drawLine(gridSize * 0, 0, 0, gridSize * 64, paint);
        canvas.drawLine(gridSize * 1, 0, gridSize * 1, gridSize * 64, paint);
        canvas.drawLine(gridSize * 2, 0, gridSize * 2, gridSize * 64, paint);
        canvas.drawLine(gridSize * 3, 0, gridSize * 3, gridSize * 64, paint);
        canvas.drawLine(gridSize * 4, 0, gridSize * 4, gridSize * 64, paint);
        canvas.drawLine(gridSize * 5, 0, gridSize * 5, gridSize * 64, paint);
        canvas.drawLine(gridSize * 6, 0, gridSize * 6, gridSize * 64, paint);
        canvas.drawLine(gridSize * 7, 0, gridSize * 7, gridSize * 64, paint);
        canvas.drawLine(gridSize * 8, 0, gridSize * 8, gridSize * 64, paint);
        canvas.drawLine(gridSize * 9, 0, gridSize * 9, gridSize * 64, paint);
        canvas.drawLine(gridSize * 10, 0, gridSize * 10, gridSize * 64, paint);
        canvas.drawLine(gridSize * 11, 0, gridSize * 11, gridSize * 64, paint);
        canvas.drawLine(gridSize * 12, 0, gridSize * 12, gridSize * 64, paint);
        canvas.drawLine(gridSize * 13, 0, gridSize * 13, gridSize * 64, paint);
        canvas.drawLine(gridSize * 14, 0, gridSize * 14, gridSize * 64, paint);
        canvas.drawLine(gridSize * 15, 0, gridSize * 15, gridSize * 64, paint);
        // The seventeenth vertical line, at gridSize * 16, closes the right edge of the 16
        // columns.
        canvas.drawLine(gridSize * 16, 0, gridSize * 16, gridSize * 64, paint);
        // Horizontal lines span x 0 to gridSize * 16; row k sits at y gridSize * k, so with
        // gridSize 6 row 10 is at y 60.
        canvas.drawLine(gridSize * 0, 0, gridSize * 16, gridSize * 0, paint);
        // Each later row repeats the pattern with x from 0 to 96 at the default size; only the y
        // multiple changes.
        canvas.drawLine(0, gridSize * 1, gridSize * 16, gridSize * 1, paint);
        canvas.drawLine(0, gridSize * 2, gridSize * 16, gridSize * 2, paint);
        canvas.drawLine(0, gridSize * 3, gridSize * 16, gridSize * 3, paint);
        canvas.drawLine(0, gridSize * 4, gridSize * 16, gridSize * 4, paint);
        canvas.drawLine(0, gridSize * 5, gridSize * 16, gridSize * 5, paint);
        canvas.drawLine(0, gridSize * 6, gridSize * 16, gridSize * 6, paint);
        canvas.drawLine(0, gridSize * 7, gridSize * 16, gridSize * 7, paint);
        canvas.drawLine(0, gridSize * 8, gridSize * 16, gridSize * 8, paint);
        canvas.drawLine(0, gridSize * 9, gridSize * 16, gridSize * 9, paint);
        canvas.drawLine(0, gridSize * 10, gridSize * 16, gridSize * 10, paint);
        canvas.drawLine(0, gridSize * 11, gridSize * 16, gridSize * 11, paint);
        canvas.drawLine(0, gridSize * 12, gridSize * 16, gridSize * 12, paint);
        canvas.drawLine(0, gridSize * 13, gridSize * 16, gridSize * 13, paint);
        canvas.drawLine(0, gridSize * 14, gridSize * 16, gridSize * 14, paint);
        canvas.drawLine(0, gridSize * 15, gridSize * 16, gridSize * 15, paint);
        canvas.drawLine(0, gridSize * 16, gridSize * 16, gridSize * 16, paint);
        canvas.drawLine(0, gridSize * 17, gridSize * 16, gridSize * 17, paint);
        canvas.drawLine(0, gridSize * 18, gridSize * 16, gridSize * 18, paint);
        canvas.drawLine(0, gridSize * 19, gridSize * 16, gridSize * 19, paint);
        canvas.drawLine(0, gridSize * 20, gridSize * 16, gridSize * 20, paint);
        canvas.drawLine(0, gridSize * 21, gridSize * 16, gridSize * 21, paint);
        canvas.drawLine(0, gridSize * 22, gridSize * 16, gridSize * 22, paint);
        canvas.drawLine(0, gridSize * 23, gridSize * 16, gridSize * 23, paint);
        canvas.drawLine(0, gridSize * 24, gridSize * 16, gridSize * 24, paint);
        canvas.drawLine(0, gridSize * 25, gridSize * 16, gridSize * 25, paint);
        canvas.drawLine(0, gridSize * 26, gridSize * 16, gridSize * 26, paint);
        canvas.drawLine(0, gridSize * 27, gridSize * 16, gridSize * 27, paint);
        canvas.drawLine(0, gridSize * 28, gridSize * 16, gridSize * 28, paint);
        canvas.drawLine(0, gridSize * 29, gridSize * 16, gridSize * 29, paint);
        canvas.drawLine(0, gridSize * 30, gridSize * 16, gridSize * 30, paint);
        canvas.drawLine(0, gridSize * 31, gridSize * 16, gridSize * 31, paint);
        canvas.drawLine(0, gridSize * 32, gridSize * 16, gridSize * 32, paint);
        canvas.drawLine(0, gridSize * 33, gridSize * 16, gridSize * 33, paint);
        canvas.drawLine(0, gridSize * 34, gridSize * 16, gridSize * 34, paint);
        canvas.drawLine(0, gridSize * 35, gridSize * 16, gridSize * 35, paint);
        canvas.drawLine(0, gridSize * 36, gridSize * 16, gridSize * 36, paint);
        canvas.drawLine(0, gridSize * 37, gridSize * 16, gridSize * 37, paint);
        canvas.drawLine(0, gridSize * 38, gridSize * 16, gridSize * 38, paint);
        canvas.drawLine(0, gridSize * 39, gridSize * 16, gridSize * 39, paint);
        canvas.drawLine(0, gridSize * 40, gridSize * 16, gridSize * 40, paint);
        canvas.drawLine(0, gridSize * 41, gridSize * 16, gridSize * 41, paint);
        canvas.drawLine(0, gridSize * 42, gridSize * 16, gridSize * 42, paint);
        canvas.drawLine(0, gridSize * 43, gridSize * 16, gridSize * 43, paint);
        canvas.drawLine(0, gridSize * 44, gridSize * 16, gridSize * 44, paint);
        canvas.drawLine(0, gridSize * 45, gridSize * 16, gridSize * 45, paint);
        canvas.drawLine(0, gridSize * 46, gridSize * 16, gridSize * 46, paint);
        canvas.drawLine(0, gridSize * 47, gridSize * 16, gridSize * 47, paint);
        canvas.drawLine(0, gridSize * 48, gridSize * 16, gridSize * 48, paint);
        canvas.drawLine(0, gridSize * 49, gridSize * 16, gridSize * 49, paint);
        canvas.drawLine(0, gridSize * 50, gridSize * 16, gridSize * 50, paint);
        canvas.drawLine(0, gridSize * 51, gridSize * 16, gridSize * 51, paint);
        canvas.drawLine(0, gridSize * 52, gridSize * 16, gridSize * 52, paint);
        canvas.drawLine(0, gridSize * 53, gridSize * 16, gridSize * 53, paint);
        canvas.drawLine(0, gridSize * 54, gridSize * 16, gridSize * 54, paint);
        canvas.drawLine(0, gridSize * 55, gridSize * 16, gridSize * 55, paint);
        canvas.drawLine(0, gridSize * 56, gridSize * 16, gridSize * 56, paint);
        canvas.drawLine(0, gridSize * 57, gridSize * 16, gridSize * 57, paint);
        canvas.drawLine(0, gridSize * 58, gridSize * 16, gridSize * 58, paint);
        canvas.drawLine(0, gridSize * 59, gridSize * 16, gridSize * 59, paint);
        canvas.drawLine(0, gridSize * 60, gridSize * 16, gridSize * 60, paint);
        canvas.drawLine(0, gridSize * 61, gridSize * 16, gridSize * 61, paint);
        canvas.drawLine(0, gridSize * 62, gridSize * 16, gridSize * 62, paint);
        canvas.drawLine(0, gridSize * 63, gridSize * 16, gridSize * 63, paint);
        // The sixty-fifth horizontal line, at gridSize * 64 (384 pixels at the default size),
        // closes the bottom edge.
        canvas.drawLine(0, gridSize * 64, gridSize * 16, gridSize * 64, paint);
    }
}
