package ru.solrevia.skineditorforminecraft;

import android.view.View;

/**
 * Calls shareApp on the main activity when clicked.
 */
class MainActionClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    MainActionClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        mainActivity.shareApp();
    }
}
