package ru.solrevia.skineditorforminecraft;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap, Uri and colour helpers shared by the main screen, the editor and its tools.
 */
public abstract class ImageUtils {

    public enum ColorSchemas { ColorSchemeAnalagous }

    public static byte[] toPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * A mutable ARGB_8888 copy, so the tools can paint on it.
     */
    public static Bitmap copyBitmap(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * The file path behind a file: Uri, or the DATA column of a content: Uri. Throws
     * IllegalArgumentException when there is none.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null)
            return uri.getPath();
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                        if (path != null)
                            return path;
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        throw new IllegalArgumentException("No file path for " + uri);
    }

    /**
     * Four colours around the given one, in order of hue: 60 and 30 degrees before it, 30 and 60
     * after it, with the same alpha, saturation and value (the analogous scheme, the only one).
     */
    public static int[] generateColorScheme(int color, ColorSchemas schema) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        float hue = hsv[0];
        int[] shifts = {-60, -30, 30, 60};
        int[] colors = new int[shifts.length];
        for (int i = 0; i < shifts.length; i++) {
            hsv[0] = (hue + shifts[i] + 360) % 360;
            colors[i] = Color.HSVToColor(Color.alpha(color), hsv);
        }
        return colors;
    }
}
