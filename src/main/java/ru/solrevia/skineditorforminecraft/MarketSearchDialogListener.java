/*
 * Dialog button listener that keeps the activity given at construction and, on any click, passes
 * it to DialogHelper.openMarketSearch, ignoring the dialog and button arguments.
 */
package ru.solrevia.skineditorforminecraft;

import android.app.Activity;
import android.content.DialogInterface;

final class MarketSearchDialogListener implements DialogInterface.OnClickListener {
    final Activity activity;

    MarketSearchDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogHelper.openMarketSearch(activity);
    }
}
