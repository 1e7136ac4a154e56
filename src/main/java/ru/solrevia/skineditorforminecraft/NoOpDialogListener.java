/*
 * Dialog button listener whose click handler does nothing with the dialog or button.
 */
package ru.solrevia.skineditorforminecraft;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
