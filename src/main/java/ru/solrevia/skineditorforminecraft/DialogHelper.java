/*
 * Static builders for the app's alert dialogs. Each one takes the activity it is shown over and
 * wires its buttons to small listener objects that do the work when clicked. The save dialog
 * passes the file name field, the image bytes and the dialog itself to SaveSkinClickListener. The
 * other dialogs pass the activity, so their listeners can finish it, open its settings or open the
 * store. The store search can also be called directly through openMarketSearch.
 */
package ru.solrevia.skineditorforminecraft;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import ru.solrevia.bestskineditorforminecraft.R;

public abstract class DialogHelper {

    public static void showSaveDialog(Activity activity, String name, byte[] imageBytes) {
        android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(activity);

        LayoutInflater inflater = activity.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_save, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setTitle(R.string.dialog_save);

        final EditText filenameField = dialogView.findViewById(R.id.et_filename);
        // The field starts filled with the suggested name, which the user may edit before saving.
        filenameField.setText(name);
        dialogBuilder.setNegativeButton(R.string.extwo_n, new DismissDialogListener());
        dialogBuilder.setPositiveButton(R.string.save, new NoOpDialogListener());

        final android.support.v7.app.AlertDialog dialog = dialogBuilder.create();
        dialog.show();
        
        // getButton only returns the button once the dialog is shown, so this step must follow
        // show(). A View listener set on the button replaces the dialog's own click handling, so a
        // click no longer dismisses the dialog automatically. SaveSkinClickListener dismisses it
        // itself and can keep it open when the name is empty.
        Button saveButton = dialog.getButton(android.support.v7.app.AlertDialog.BUTTON_POSITIVE);
        saveButton.setOnClickListener(new SaveSkinClickListener(filenameField, activity, imageBytes, dialog));
    }

    static void showPermissionDialog(Activity activity) {
        android.support.v7.app.AlertDialog.Builder alertBuilder = new android.support.v7.app.AlertDialog.Builder(activity);
        alertBuilder.setMessage(R.string.permission_msg);
        alertBuilder.setPositiveButton(R.string.allow, new OpenAppSettingsClickListener(activity));
        alertBuilder.setNegativeButton(R.string.refuse, new DismissClickListener());
        // Not cancelable: back or a tap outside does not close it, so the user must choose one of
        // the two buttons.
        alertBuilder.setCancelable(false);
        alertBuilder.create().show();
    }

    static void showInstallDialog(Activity activity, String packageName) {
        android.support.v7.app.AlertDialog.Builder alertBuilder = new android.support.v7.app.AlertDialog.Builder(activity);
        alertBuilder.setMessage(R.string.dialog_install);
        alertBuilder.setTitle(R.string.app_name);
        alertBuilder.setIcon(R.mipmap.ic_launcher);
        alertBuilder.setPositiveButton(R.string.install, new InstallFromMarketClickListener(packageName, activity));
        alertBuilder.setNegativeButton(R.string.cancel, new CancelClickListener());
        alertBuilder.create().show();
    }

    static void showExitDialog(Activity activity) {
        android.support.v7.app.AlertDialog.Builder alertBuilder = new android.support.v7.app.AlertDialog.Builder(activity);
        alertBuilder.setTitle(R.string.app_name);
        alertBuilder.setIcon(R.mipmap.ic_launcher);
        alertBuilder.setMessage(R.string.ex_a);
        // The positive button carries the ex_n label, and the negative one, labelled ex_y,
        // finishes the activity.
        alertBuilder.setPositiveButton(R.string.ex_n, new ExitCancelClickListener(activity));
        alertBuilder.setNegativeButton(R.string.ex_y, new FinishActivityClickListener(activity));
        alertBuilder.create().show();
    }
    
    static void showConfirmDialog(Activity activity) {
        android.support.v7.app.AlertDialog.Builder alertBuilder = new android.support.v7.app.AlertDialog.Builder(activity);
        alertBuilder.setTitle(R.string.extwo_t);
        alertBuilder.setMessage(R.string.extwo_a);
        alertBuilder.setPositiveButton(R.string.extwo_y, new MarketSearchDialogListener(activity));
        alertBuilder.setNegativeButton(R.string.extwo_n, new FinishActivityListener(activity));
        alertBuilder.create().show();
    }
    
    static void openMarketSearch(Activity activity) {
        String marketIntentUri = "market://search?q=pub:Example Publisher";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketIntentUri));
        // Checking for a handler first avoids the exception startActivity throws when no installed
        // app can open market links; the user gets a toast instead.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, R.string.error_missing_market, Toast.LENGTH_LONG).show();
        }
    }
}
