package ru.solrevia.skineditorforminecraft;

import ru.solrevia.bestskineditorforminecraft.R;

/**
 * Loads the banner ad into the ad_view layout with the main screen's banner unit id.
 */
class AdViewLoader implements Runnable {
    final MainActivity mainActivity;

    AdViewLoader(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        AdManager.getInstance().loadBanner(mainActivity,
                mainActivity.findViewById(R.id.ad_view), AdUnitIds.mainBannerUnitId);
    }
}
