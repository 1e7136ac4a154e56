package ru.solrevia.skineditorforminecraft;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * Shared by the tests: clears the app's static caches between tests and makes skin files.
 */
final class TestSupport {

    /**
     * The preferences, the ad manager and the FileProvider's paths are cached in statics that
     * outlive one test's app.
     */
    static void resetStatics() {
        ReflectionHelpers.setStaticField(PreferenceUtils.class, "prefs", null);
        ReflectionHelpers.setStaticField(AdManager.class, "instance", null);
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    /** A skin of the given size whose pixel (x, y) is colorAt(x, y). */
    static Bitmap skin(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++)
            for (int y = 0; y < height; y++)
                bitmap.setPixel(x, y, colorAt(x, y));
        return bitmap;
    }

    /** A different opaque colour for each pixel of a 64x64 skin, exact even in ARGB_4444. */
    static int colorAt(int x, int y) {
        return Color.rgb(x % 16 * 17, y % 16 * 17, (x / 16 + y / 16 * 4) * 17);
    }

    /** Writes the bitmap as a PNG file with the given name and returns its file: Uri. */
    static Uri pngFile(Bitmap bitmap, String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Bitmap decode(byte[] png) {
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private TestSupport() {
    }
}
