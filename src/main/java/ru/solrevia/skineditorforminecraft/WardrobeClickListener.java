/*
 * Click listener that passes the current skin to another app, using the wardrobe intent action and
 * wardrobe id string resources.
 */
package ru.solrevia.skineditorforminecraft;

import android.view.View;

import ru.solrevia.bestskineditorforminecraft.R;

class WardrobeClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    WardrobeClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        mainActivity.shareToApp(
                mainActivity.getString(R.string.wardrobe_intent),
                mainActivity.getString(R.string.wardrobe_id)
        );
    }
}
