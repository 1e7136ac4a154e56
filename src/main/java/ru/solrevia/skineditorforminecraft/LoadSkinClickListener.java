/*
 * Begins loading a skin from a click, but only once the app may write to external storage: if the
 * permission is already granted, it calls pickSkinFile right away.
 */
package ru.solrevia.skineditorforminecraft;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

class LoadSkinClickListener implements View.OnClickListener {

    final MainActivity activity;

    LoadSkinClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Otherwise it only requests the permission with request code 103, which the activity's
        // permission result callback receives; this click picks no file.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            activity.pickSkinFile();
        else
            ActivityCompat.requestPermissions(activity,
                                              new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE },
                                              103);
    }
}
