package ru.solrevia.skineditorforminecraft;

import ru.solrevia.bestskineditorforminecraft.R;

/**
 * Loads the editor's banner into its ad_view layout with the editor's banner unit id, unless ads
 * were removed.
 */
class InitAfterLayoutRunnable implements Runnable {
    final SkinEditorActivity activity;

    InitAfterLayoutRunnable(SkinEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!PreferenceUtils.getBoolean(activity, "AD_REMOVED", false))
            AdManager.getInstance().loadBanner(activity,
                    activity.findViewById(R.id.ad_view), AdUnitIds.editorBannerUnitId);
    }
}
