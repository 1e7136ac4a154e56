package ru.solrevia.skineditorforminecraft;

import android.view.View;

/**
 * Calls subscribeMonthly on the main activity when clicked.
 */
class ThirdActionClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    ThirdActionClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        mainActivity.subscribeMonthly();
    }
}
