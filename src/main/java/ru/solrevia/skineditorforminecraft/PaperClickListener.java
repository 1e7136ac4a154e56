/*
 * Click listener that passes the current skin to another app, using the paper intent action and
 * paper id string resources.
 */
package ru.solrevia.skineditorforminecraft;

import android.view.View;

import ru.solrevia.bestskineditorforminecraft.R;

class PaperClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    PaperClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        mainActivity.shareToApp(
                mainActivity.getString(R.string.paper_intent),
                mainActivity.getString(R.string.paper_id)
        );
    }
}
