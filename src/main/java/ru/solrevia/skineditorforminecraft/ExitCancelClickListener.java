package ru.solrevia.skineditorforminecraft;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Cancels leaving: closes the exit dialog and keeps the activity open.
 */
final class ExitCancelClickListener implements DialogInterface.OnClickListener {
    final Activity activity;

    ExitCancelClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
