/*
 * Click listener that opens the store search for the publisher's apps through DialogHelper.
 */
package ru.solrevia.skineditorforminecraft;

import android.view.View;

class MarketSearchClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    MarketSearchClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.openMarketSearch(mainActivity);
    }
}
