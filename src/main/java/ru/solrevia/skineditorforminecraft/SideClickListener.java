/*
 * Maps the id of the clicked side button to the editor's side index and redraws through
 * refreshView. The old highlight is cleared before side changes.
 */
package ru.solrevia.skineditorforminecraft;

import android.view.View;

import ru.solrevia.bestskineditorforminecraft.R;

/**
 * Shows the clicked side: 0 left, 1 right, 2 front, 3 back, 4 top, 5 bottom, the numbering
 * refreshView uses.
 */
class SideClickListener implements View.OnClickListener {

    final SkinEditorActivity activity;

    SideClickListener(SkinEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearSideHighlight();
        // A view whose id matches none of the six cases leaves side unchanged, but the highlight
        // is still cleared and the view still refreshed.
        switch (v.getId()) {
            case R.id.btn_left: activity.side = 0; break;
            case R.id.btn_right: activity.side = 1; break;
            case R.id.btn_front: activity.side = 2; break;
            case R.id.btn_back: activity.side = 3; break;
            case R.id.btn_top: activity.side = 4; break;
            case R.id.btn_bottom: activity.side = 5; break;
        }
        activity.refreshView();
    }
}
