/*
 * Cuts fixed rectangles out of a texture bitmap and enlarges each by pixelScale with
 * nearest-neighbour scaling, so every source pixel becomes a crisp square block. Each public
 * method hard-codes the crop origin and size its name spells out, crops with Bitmap.createBitmap,
 * then scales with createScaledBitmap and filtering off. The extractFlipped variants also pass the
 * enlarged result through flipVertically, which mirrors it top to bottom. The class shares nothing
 * between calls but a scale factor it never writes, and no method changes the bitmap it is given.
 */
package ru.solrevia.skineditorforminecraft;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Abstract with only static members, so it is used purely through static calls.
 */
public abstract class SkinRegionExtractor {
    /**
     * Output pixels per source pixel along each axis: a 4-pixel-wide crop comes out 4 * 6 = 24
     * wide. It is private and never reassigned here, so every method scales by 6, and changing it
     * resizes every result at once.
     */
    private static int pixelScale = 6;

    /**
     * Returns a new bitmap mirrored top to bottom: preScale(1, -1) negates the y axis, so source
     * row 0 lands on the last row while columns keep their order and the size is unchanged, e.g.
     * 48x24 in, 48x24 out.
     */
    private static Bitmap flipVertically(Bitmap bitmap) {
        Matrix transformMatrix = new Matrix();
        transformMatrix.preScale(1.0f, -1.0f);
        // Passing the whole rectangle from (0, 0) means every row is mirrored; the final true asks
        // for filtered sampling during the transform.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), transformMatrix, true);
    }

    /**
     * Crops columns 48-55, rows 0-7, scales to 48x48, then mirrors; it sits just right of the
     * block read by extractRegion40_0_8x8.
     */
    public static Bitmap extractFlippedRegion48_0_8x8(Bitmap bitmap) {
        // createBitmap throws IllegalArgumentException if the source is narrower than 56 or
        // shorter than 8, since the crop must lie inside it.
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 48, 0, 8, 8);
        // Scaling happens first, so the mirror runs on the enlarged 48x48 bitmap, not on the 8x8
        // crop.
        return flipVertically(Bitmap.createScaledBitmap(extractedPart, 8 * pixelScale, 8 * pixelScale, false));
    }

    /**
     * 8x4 strip at (28, 32) becomes 48x24 with rows 32-35 reversed; it lies right of the strip
     * read by extractRegion20_32_8x4.
     */
    public static Bitmap extractFlippedRegion28_32_8x4(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 28, 32, 8, 4);
        return flipVertically(Bitmap.createScaledBitmap(extractedPart, 8 * pixelScale, 4 * pixelScale, false));
    }

    /**
     * 4x4 block at (48, 32) becomes 24x24 and is flipped; its left neighbour at x 44 is read
     * unflipped by extractRegion44_32_4x4.
     */
    public static Bitmap extractFlippedRegion48_32_4x4(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 48, 32, 4, 4);
        return flipVertically(Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 4 * pixelScale, false));
    }

    /**
     * Columns 56-59, rows 48-51; each source pixel becomes a 6x6 block before the flip, giving
     * 24x24.
     */
    public static Bitmap extractFlippedRegion56_48_4x4(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 56, 48, 4, 4);
        return flipVertically(Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 4 * pixelScale, false));
    }

    /**
     * Flipped 4x4 at (8, 32), right of the unflipped block at (4, 32).
     */
    public static Bitmap extractFlippedRegion8_32_4x4(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 8, 32, 4, 4);
        return flipVertically(Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 4 * pixelScale, false));
    }

    /**
     * Flipped 4x4 at (8, 48), right of the unflipped block at (4, 48); rows 48-51 come out in
     * reverse order.
     */
    public static Bitmap extractFlippedRegion8_48_4x4(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 8, 48, 4, 4);
        return flipVertically(Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 4 * pixelScale, false));
    }

    /**
     * Plain variant: crop then scale with no flip, so the top source row stays on top; the 8x8
     * block at (40, 0) comes out 48x48.
     */
    public static Bitmap extractRegion40_0_8x8(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 40, 0, 8, 8);
        // Filter false keeps nearest-neighbour sampling, so pixels are duplicated rather than
        // blended and block edges stay sharp.
        return Bitmap.createScaledBitmap(extractedPart, 8 * pixelScale, 8 * pixelScale, false);
    }

    /**
     * 8x4 strip at (20, 32), output 48x24; the mirrored strip beside it is read by
     * extractFlippedRegion28_32_8x4.
     */
    public static Bitmap extractRegion20_32_8x4(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 20, 32, 8, 4);
        return Bitmap.createScaledBitmap(extractedPart, 8 * pixelScale, 4 * pixelScale, false);
    }

    /**
     * 4x4 at (44, 32), output 24x24.
     */
    public static Bitmap extractRegion44_32_4x4(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 44, 32, 4, 4);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 4 * pixelScale, false);
    }

    /**
     * 4x4 at (52, 48), output 24x24, left of the flipped block at (56, 48).
     */
    public static Bitmap extractRegion52_48_4x4(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 52, 48, 4, 4);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 4 * pixelScale, false);
    }

    public static Bitmap extractRegion4_32_4x4(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 4, 32, 4, 4);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 4 * pixelScale, false);
    }

    public static Bitmap extractRegion4_48_4x4(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 4, 48, 4, 4);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 4 * pixelScale, false);
    }

    /**
     * Reaches column 63, so the source must be at least 64 wide; with a 56-wide bitmap
     * createBitmap throws.
     */
    public static Bitmap extractRegion56_8_8x8(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 56, 8, 8, 8);
        return Bitmap.createScaledBitmap(extractedPart, 8 * pixelScale, 8 * pixelScale, false);
    }

    /**
     * 8x12 block at (32, 36) covers rows 36-47 and comes out 48x72.
     */
    public static Bitmap extractRegion32_36_8x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 32, 36, 8, 12);
        return Bitmap.createScaledBitmap(extractedPart, 8 * pixelScale, 12 * pixelScale, false);
    }

    /**
     * 4x12 at (52, 36), output 24x72.
     */
    public static Bitmap extractRegion52_36_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 52, 36, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    /**
     * Columns 60-63 and rows 52-63 both end at 63, so this crop needs a source of at least 64x64.
     */
    public static Bitmap extractRegion60_52_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 60, 52, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    /**
     * 4x12 at (12, 36), rows 36-47, output 24x72.
     */
    public static Bitmap extractRegion12_36_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 12, 36, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    /**
     * 4x12 at (12, 52) ends at row 63, so a source only 32 rows tall makes it throw.
     */
    public static Bitmap extractRegion12_52_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 12, 52, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    /**
     * 8x8 at (40, 8), output 48x48.
     */
    public static Bitmap extractRegion40_8_8x8(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 40, 8, 8, 8);
        return Bitmap.createScaledBitmap(extractedPart, 8 * pixelScale, 8 * pixelScale, false);
    }

    /**
     * 8x12 at (20, 36), output 48x72.
     */
    public static Bitmap extractRegion20_36_8x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 20, 36, 8, 12);
        return Bitmap.createScaledBitmap(extractedPart, 8 * pixelScale, 12 * pixelScale, false);
    }

    public static Bitmap extractRegion44_36_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 44, 36, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    public static Bitmap extractRegion52_52_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 52, 52, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    /**
     * 4x12 at (4, 36); needs at least 8 columns and 48 rows.
     */
    public static Bitmap extractRegion4_36_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 4, 36, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    /**
     * 4x12 at (4, 52), rows 52-63, output 24x72.
     */
    public static Bitmap extractRegion4_52_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 4, 52, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    /**
     * 8x8 at (32, 8); together with the 8x8 crops at x 0, 8, 16, 24, 40, 48 and 56 on the same
     * rows, it tiles the full 64-wide band of rows 8-15.
     */
    public static Bitmap extractRegion32_8_8x8(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 32, 8, 8, 8);
        return Bitmap.createScaledBitmap(extractedPart, 8 * pixelScale, 8 * pixelScale, false);
    }

    /**
     * 4x12 at (16, 36), output 24x72.
     */
    public static Bitmap extractRegion16_36_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 16, 36, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    public static Bitmap extractRegion40_36_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 40, 36, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    public static Bitmap extractRegion48_52_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 48, 52, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    /**
     * 4x12 at (0, 36), columns 0-3, output 24x72.
     */
    public static Bitmap extractRegion0_36_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 0, 36, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    public static Bitmap extractRegion0_52_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 0, 52, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    /**
     * 8x8 at (48, 8) in the rows 8-15 band.
     */
    public static Bitmap extractRegion48_8_8x8(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 48, 8, 8, 8);
        return Bitmap.createScaledBitmap(extractedPart, 8 * pixelScale, 8 * pixelScale, false);
    }

    /**
     * 4x12 at (28, 36), output 24x72.
     */
    public static Bitmap extractRegion28_36_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 28, 36, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    public static Bitmap extractRegion48_36_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 48, 36, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    /**
     * 4x12 at (56, 52), needs a 60-wide, 64-tall source.
     */
    public static Bitmap extractRegion56_52_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 56, 52, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    public static Bitmap extractRegion8_36_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 8, 36, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    public static Bitmap extractRegion8_52_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 8, 52, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    /**
     * 8x8 at (8, 8) in the rows 8-15 band, output 48x48.
     */
    public static Bitmap extractRegion8_8_8x8(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 8, 8, 8, 8);
        return Bitmap.createScaledBitmap(extractedPart, 8 * pixelScale, 8 * pixelScale, false);
    }

    /**
     * Ends at row 31, so a 64x32 source is enough here, unlike the crops starting at row 36 or 52.
     */
    public static Bitmap extractRegion20_20_8x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 20, 20, 8, 12);
        return Bitmap.createScaledBitmap(extractedPart, 8 * pixelScale, 12 * pixelScale, false);
    }

    /**
     * 4x12 at (44, 20), rows 20-31, output 24x72.
     */
    public static Bitmap extractRegion44_20_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 44, 20, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    /**
     * 4x12 at (36, 52), rows 52-63, needs a 64-row source.
     */
    public static Bitmap extractRegion36_52_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 36, 52, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    /**
     * 4x12 at (4, 20), output 24x72.
     */
    public static Bitmap extractRegion4_20_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 4, 20, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    public static Bitmap extractRegion20_52_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 20, 52, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    /**
     * 8x8 at (24, 8) in the rows 8-15 band.
     */
    public static Bitmap extractRegion24_8_8x8(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 24, 8, 8, 8);
        return Bitmap.createScaledBitmap(extractedPart, 8 * pixelScale, 8 * pixelScale, false);
    }

    /**
     * 8x12 at (32, 20), rows 20-31, output 48x72.
     */
    public static Bitmap extractRegion32_20_8x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 32, 20, 8, 12);
        return Bitmap.createScaledBitmap(extractedPart, 8 * pixelScale, 12 * pixelScale, false);
    }

    public static Bitmap extractRegion52_20_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 52, 20, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    /**
     * 4x12 at (44, 52), output 24x72.
     */
    public static Bitmap extractRegion44_52_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 44, 52, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    /**
     * 4x12 at (12, 20), output 24x72.
     */
    public static Bitmap extractRegion12_20_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 12, 20, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    public static Bitmap extractRegion28_52_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 28, 52, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    /**
     * 8x8 at (16, 8) in the rows 8-15 band.
     */
    public static Bitmap extractRegion16_8_8x8(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 16, 8, 8, 8);
        return Bitmap.createScaledBitmap(extractedPart, 8 * pixelScale, 8 * pixelScale, false);
    }

    public static Bitmap extractRegion28_20_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 28, 20, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    /**
     * 4x12 at (48, 20), output 24x72.
     */
    public static Bitmap extractRegion48_20_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 48, 20, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    public static Bitmap extractRegion40_52_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 40, 52, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    /**
     * 4x12 at (8, 20), output 24x72.
     */
    public static Bitmap extractRegion8_20_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 8, 20, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    public static Bitmap extractRegion24_52_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 24, 52, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    /**
     * Leftmost tile of the rows 8-15 band, columns 0-7, so a source just 8 wide and 16 tall would
     * do.
     */
    public static Bitmap extractRegion0_8_8x8(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 0, 8, 8, 8);
        return Bitmap.createScaledBitmap(extractedPart, 8 * pixelScale, 8 * pixelScale, false);
    }

    public static Bitmap extractRegion16_20_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 16, 20, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    /**
     * 4x12 at (40, 20), output 24x72.
     */
    public static Bitmap extractRegion40_20_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 40, 20, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    public static Bitmap extractRegion32_52_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 32, 52, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    /**
     * 4x12 at (0, 20), columns 0-3, rows 20-31, output 24x72.
     */
    public static Bitmap extractRegion0_20_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 0, 20, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    /**
     * 4x12 at (16, 52), output 24x72.
     */
    public static Bitmap extractRegion16_52_4x12(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 16, 52, 4, 12);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 12 * pixelScale, false);
    }

    /**
     * 8x8 at (8, 0), output 48x48 kept upright, while the block right of it at (16, 0) is read
     * flipped by extractFlippedRegion16_0_8x8.
     */
    public static Bitmap extractRegion8_0_8x8(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 8, 0, 8, 8);
        return Bitmap.createScaledBitmap(extractedPart, 8 * pixelScale, 8 * pixelScale, false);
    }

    /**
     * 8x4 strip at (20, 16), output 48x24; it ends at row 19, directly above the 8x12 block read
     * by extractRegion20_20_8x12.
     */
    public static Bitmap extractRegion20_16_8x4(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 20, 16, 8, 4);
        return Bitmap.createScaledBitmap(extractedPart, 8 * pixelScale, 4 * pixelScale, false);
    }

    /**
     * 4x4 at (44, 16), directly above the 4x12 crop at (44, 20); output 24x24.
     */
    public static Bitmap extractRegion44_16_4x4(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 44, 16, 4, 4);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 4 * pixelScale, false);
    }

    /**
     * 4x4 at (36, 48), directly above the 4x12 crop at (36, 52).
     */
    public static Bitmap extractRegion36_48_4x4(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 36, 48, 4, 4);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 4 * pixelScale, false);
    }

    /**
     * 4x4 at (4, 16), directly above the 4x12 crop at (4, 20).
     */
    public static Bitmap extractRegion4_16_4x4(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 4, 16, 4, 4);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 4 * pixelScale, false);
    }

    /**
     * 4x4 at (20, 48), directly above the 4x12 crop at (20, 52).
     */
    public static Bitmap extractRegion20_48_4x4(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 20, 48, 4, 4);
        return Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 4 * pixelScale, false);
    }

    /**
     * Flipped 8x8 at (16, 0), right of the upright block at (8, 0); output 48x48 with rows 0-7
     * reversed.
     */
    public static Bitmap extractFlippedRegion16_0_8x8(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 16, 0, 8, 8);
        return flipVertically(Bitmap.createScaledBitmap(extractedPart, 8 * pixelScale, 8 * pixelScale, false));
    }

    /**
     * Flipped 8x4 at (28, 16), right of the upright strip at (20, 16); output 48x24.
     */
    public static Bitmap extractFlippedRegion28_16_8x4(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 28, 16, 8, 4);
        return flipVertically(Bitmap.createScaledBitmap(extractedPart, 8 * pixelScale, 4 * pixelScale, false));
    }

    /**
     * Flipped 4x4 at (48, 16), right of the upright block at (44, 16).
     */
    public static Bitmap extractFlippedRegion48_16_4x4(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 48, 16, 4, 4);
        return flipVertically(Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 4 * pixelScale, false));
    }

    /**
     * Flipped 4x4 at (40, 48), right of the upright block at (36, 48).
     */
    public static Bitmap extractFlippedRegion40_48_4x4(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 40, 48, 4, 4);
        return flipVertically(Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 4 * pixelScale, false));
    }

    /**
     * Flipped 4x4 at (8, 16), right of the upright block at (4, 16).
     */
    public static Bitmap extractFlippedRegion8_16_4x4(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 8, 16, 4, 4);
        return flipVertically(Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 4 * pixelScale, false));
    }

    /**
     * Flipped 4x4 at (24, 48), right of the upright block at (20, 48); like every flipped 4x4 here
     * it returns 24x24 with source rows reversed.
     */
    public static Bitmap extractFlippedRegion24_48_4x4(Bitmap bitmap) {
        Bitmap extractedPart = Bitmap.createBitmap(bitmap, 24, 48, 4, 4);
        return flipVertically(Bitmap.createScaledBitmap(extractedPart, 4 * pixelScale, 4 * pixelScale, false));
    }
}
