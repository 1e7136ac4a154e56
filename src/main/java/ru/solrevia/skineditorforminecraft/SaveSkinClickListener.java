/*
 * Click handler for the save dialog's positive button. It checks the entered name, writes the skin
 * bytes as a PNG into a Saved skins folder at the external storage root, registers the file with
 * the media scanner, and reports success or failure in a toast. Because it replaces the dialog's
 * default button handling, it dismisses the dialog itself.
 */
package ru.solrevia.skineditorforminecraft;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ru.solrevia.bestskineditorforminecraft.R;

final class SaveSkinClickListener implements View.OnClickListener {
    final EditText filenameField;
    final Activity activity;
    final byte[] imageBytes;
    final android.support.v7.app.AlertDialog dialog;

    SaveSkinClickListener(EditText filenameField,
                          Activity activity,
                          byte[] imageBytes,
                          android.support.v7.app.AlertDialog dialog) {
        this.filenameField = filenameField;
        this.activity = activity;
        this.imageBytes = imageBytes;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // An empty name puts an error on the field and returns early, leaving the dialog open for
        // correction.
        if (TextUtils.isEmpty(filenameField.getText().toString())) {
            filenameField.setError(activity.getString(R.string.error_field_empty));
            return;
        }
        
        // The extension is always appended, so an entry of skin becomes skin.png.
        String filename = filenameField.getText() + ".png";

        File file;
        FileOutputStream fOut = null;
        
        file = new File(Environment.getExternalStorageDirectory(), "Saved skins");
        if (!file.exists()) {
            file.mkdirs();
        }

        // A file of the same name is overwritten, since FileOutputStream truncates an existing
        // file.
        file = new File(file, filename);
        try {
            fOut = new FileOutputStream(file);
            // Any failure from here on, including a bad decode or a failed write, lands in the
            // catch and shows the save error toast.
            Bitmap mutableBitmap = ImageUtils.copyBitmap(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));
            mutableBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            String msg = activity.getString(R.string.skin_saved, file.getAbsolutePath());
            // Scanning makes the new image visible to gallery apps.
            MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, null);
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, R.string.error_save, Toast.LENGTH_LONG).show();
        } finally {
            // The finally block closes the stream and dismisses the dialog whether the save worked
            // or failed.
            try {
                if (fOut != null) {
                    fOut.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            dialog.dismiss();
        }
    }
}
