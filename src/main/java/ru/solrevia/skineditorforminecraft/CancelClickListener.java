/*
 * Dialog button listener that closes the dialog it was clicked in, whatever button was pressed.
 */
package ru.solrevia.skineditorforminecraft;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
