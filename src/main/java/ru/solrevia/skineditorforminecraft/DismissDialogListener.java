/*
 * Dialog button listener that dismisses the dialog it belongs to, whichever button was pressed.
 */
package ru.solrevia.skineditorforminecraft;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
