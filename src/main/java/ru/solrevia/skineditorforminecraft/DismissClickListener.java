/*
 * Dialog button listener that dismisses the dialog on any button click.
 */
package ru.solrevia.skineditorforminecraft;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
