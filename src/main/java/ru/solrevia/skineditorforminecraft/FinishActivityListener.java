/*
 * Dialog button listener that finishes the activity passed to its constructor on any click; it
 * does not dismiss the dialog itself.
 */
package ru.solrevia.skineditorforminecraft;

import android.app.Activity;
import android.content.DialogInterface;

final class FinishActivityListener implements DialogInterface.OnClickListener {
    final Activity activity;

    FinishActivityListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
