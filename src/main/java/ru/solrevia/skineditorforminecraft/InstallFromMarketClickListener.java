/*
 * Dialog button listener that opens the store's details page for one package name, or shows an
 * error toast when no app can handle the link.
 */
package ru.solrevia.skineditorforminecraft;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import ru.solrevia.bestskineditorforminecraft.R;

final class InstallFromMarketClickListener implements DialogInterface.OnClickListener {
    final String packageName;
    final Activity activity;

    InstallFromMarketClickListener(String packageName, Activity activity) {
        this.packageName = packageName;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // Without this check, startActivity would throw when no store app is installed.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, R.string.error_missing_market, Toast.LENGTH_LONG).show();
        }
    }
}
