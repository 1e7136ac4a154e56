/*
 * Click listener that asks the activity to share the app.
 */
package ru.solrevia.skineditorforminecraft;

import android.view.View;

class ShareAppClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    ShareAppClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        mainActivity.shareApp();
    }
}
