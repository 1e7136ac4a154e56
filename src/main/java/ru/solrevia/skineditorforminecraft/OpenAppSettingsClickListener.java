/*
 * Dialog button listener that closes the activity and opens the system settings page for this app,
 * where permissions can be changed.
 */
package ru.solrevia.skineditorforminecraft;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

final class OpenAppSettingsClickListener implements DialogInterface.OnClickListener {
    final Activity activity;

    OpenAppSettingsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // finish() only schedules the close, so the activity can still start the settings screen
        // right after.
        activity.finish();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        // Starts settings in its own task, separate from the activity being finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
