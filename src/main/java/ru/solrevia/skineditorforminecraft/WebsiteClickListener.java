/*
 * Click listener that asks the activity to open the website.
 */
package ru.solrevia.skineditorforminecraft;

import android.view.View;

class WebsiteClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    WebsiteClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        mainActivity.openWebsite();
    }
}
