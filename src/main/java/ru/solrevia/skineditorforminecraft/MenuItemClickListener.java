/*
 * Handles the editor's popup menu. Save shows the save dialog once storage write permission is
 * granted and otherwise requests that permission. Share hands the current skin to the activity's
 * share method.
 */
package ru.solrevia.skineditorforminecraft;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import ru.solrevia.bestskineditorforminecraft.R;

class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final MainActivity mainActivity;

    MenuItemClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                // Without write permission the save dialog is not shown. The request's answer
                // arrives in the activity's permission result callback under request code 104.
                if (android.support.v4.content.ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    // The suggested file name is the skin name with an editor_ prefix, for example
                    // editor_steve for a skin named steve.
                    DialogHelper.showSaveDialog(mainActivity, "editor_" + mainActivity.skinName, mainActivity.skinBytes);
                } else {
                    android.support.v4.app.ActivityCompat.requestPermissions(mainActivity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            104);
                }
                break;
            case R.id.action_share:
                mainActivity.shareSkinFile();
                break;
        }

        // true marks every item as handled, including ids not matched above.
        return true;
    }
}
