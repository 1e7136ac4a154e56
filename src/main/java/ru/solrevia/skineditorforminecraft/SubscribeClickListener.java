/*
 * Click listener that starts the monthly subscription flow on the activity.
 */
package ru.solrevia.skineditorforminecraft;

import android.view.View;

class SubscribeClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    SubscribeClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        mainActivity.subscribeMonthly();
    }
}
