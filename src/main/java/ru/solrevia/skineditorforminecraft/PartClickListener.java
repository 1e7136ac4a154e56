package ru.solrevia.skineditorforminecraft;

import android.view.View;

import ru.solrevia.bestskineditorforminecraft.R;

/**
 * Shows the clicked part: 0 head, 1 body, 2 left arm, 3 right arm, 4 left leg, 5 right leg, the
 * numbering refreshView uses.
 */
class PartClickListener implements View.OnClickListener {

    final SkinEditorActivity activity;

    PartClickListener(SkinEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearPartHighlight();
        switch (v.getId()) {
            case R.id.btn_head: activity.bodyPart = 0; break;
            case R.id.btn_body: activity.bodyPart = 1; break;
            case R.id.btn_la: activity.bodyPart = 2; break;
            case R.id.btn_ra: activity.bodyPart = 3; break;
            case R.id.btn_ll: activity.bodyPart = 4; break;
            case R.id.btn_rl: activity.bodyPart = 5; break;
        }
        activity.refreshView();
    }
}
