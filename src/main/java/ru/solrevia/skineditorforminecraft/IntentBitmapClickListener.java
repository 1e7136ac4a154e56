/*
 * Click listener that fills the editor from the activity's launch intent when it was opened to
 * view or edit an image, and otherwise loads the default skin.
 */
package ru.solrevia.skineditorforminecraft;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

class IntentBitmapClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    IntentBitmapClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // Only ACTION_VIEW and the app's own EDIT action carry an image; any other action, or
        // none, falls to the default skin.
        if (mainActivity.getIntent().getAction() != null
                && (mainActivity.getIntent().getAction().equals(Intent.ACTION_VIEW)
                || mainActivity.getIntent().getAction().equals("ru.solrevia.skineditorforminecraft.EDIT"))) {
            Bitmap bitmap = mainActivity.getBitmapFromIntent(mainActivity.getIntent());

            // An intent that yields no bitmap also falls back to the default skin rather than
            // applying nothing.
            if (bitmap == null) {
                mainActivity.loadDefaultSkin();
                return;
            }

            mainActivity.applySkin(bitmap);
        } else {
            mainActivity.loadDefaultSkin();
        }
    }
}
