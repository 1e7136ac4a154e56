/*
 * Dialog button listener that finishes the given activity, closing its screen, whichever button it
 * is attached to.
 */
package ru.solrevia.skineditorforminecraft;

import android.app.Activity;
import android.content.DialogInterface;

final class FinishActivityClickListener implements DialogInterface.OnClickListener {
    final Activity activity;

    FinishActivityClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
